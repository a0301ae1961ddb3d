/*
 * A Runnable that LoginResultCallback.onParseError posts to the main-looper handler. It shows the
 * JSON_ERR string resource as a short toast on the presenter's activity.
 */
package com.example.litiantc_android.presenter;

import android.widget.Toast;

import com.example.litiantc_android.AppHelper;
import com.example.litiantc_android.R;

class JsonErrorToastTask implements Runnable {
	final LoginResultCallback callback;
	JsonErrorToastTask(LoginResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		AppHelper.showToast(this.callback.presenter.activity,this.callback.presenter.activity.getResources().getString(R.string.JSON_ERR), Toast.LENGTH_SHORT);
	}
}
