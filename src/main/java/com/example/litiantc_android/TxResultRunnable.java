package com.example.litiantc_android;

import android.widget.Toast;

class TxResultRunnable implements Runnable {
	final TxSubmitCallback owner;
	final boolean result;
	final String message;

	TxResultRunnable(TxSubmitCallback owner, boolean result, String message) {
		this.owner = owner;
		this.result = result;
		this.message = message;
	}

	@Override
	public void run() {
		// On success, result code 2 is set before finish so the caller receives it. message is
		// shown in both cases, and the screen stays open on failure.
		if (result) {
			owner.owner.activity.setResult(2);
			AppHelper.showToast(owner.owner.activity.getApplicationContext(),
					message, Toast.LENGTH_SHORT);
			owner.owner.activity.finish();
		} else {
			AppHelper.showToast(owner.owner.activity.getApplicationContext(),
					message, Toast.LENGTH_SHORT);
		}
	}

}
