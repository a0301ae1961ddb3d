package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.UserBean;

public interface UserEditCallback extends ServiceCallback {

	/**
	 * Result hook that carries the user along with the outcome and its message.
	 */
	public void onResult(boolean success, UserBean user, String errorMsg);

}
