/*
 * Runs on the main handler after a failed or unparsable car-park query: it shows the network-error
 * toast and sets the location line to the no-car-park text.
 */
package com.example.litiantc_android;

import android.widget.Toast;

class NetworkErrorToastRunnable implements Runnable {
	private final CarParkQueryCallback callback;

	NetworkErrorToastRunnable(CarParkQueryCallback cb) {
		this.callback = cb;
	}

	@Override
	public void run() {
		AppHelper.showToast(callback.mainActivity, callback.mainActivity.getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT);
		callback.mainActivity.locationText.setText("附近暂无车库");
	}
}
