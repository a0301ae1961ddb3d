/*
 * Posted by LoginResultCallback.onError. On the main looper it shows the networkerr string
 * resource as a short toast on the activity it reaches through callback.presenter.
 */
package com.example.litiantc_android.presenter;

import android.widget.Toast;

import com.example.litiantc_android.AppHelper;
import com.example.litiantc_android.R;

class NetworkErrorToastTask implements Runnable {
	final LoginResultCallback callback;
	NetworkErrorToastTask(LoginResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		AppHelper.showToast(this.callback.presenter.activity,this.callback.presenter.activity.getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT);
	
	}
}
