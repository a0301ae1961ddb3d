package com.example.litiantc_android.webservice;

public interface WithdrawResultCallback extends ServiceCallback {

	/**
	 * Result hook for a withdraw request. Failures still arrive through onError or onParseError.
	 */
	public void onResult(boolean success, String errorMsg);

}
