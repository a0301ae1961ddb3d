package com.example.litiantc_android;

import android.widget.Toast;

class TxResultRunnable implements Runnable {
	final TxSubmitCallback owner;
	final boolean result;
	final String errMsg;

	TxResultRunnable(TxSubmitCallback owner, boolean result, String errMsg) {
		this.owner = owner;
		this.result = result;
		this.errMsg = errMsg;
	}

	@Override
	public void run() {
		// On success, result code 2 is set before finish so the caller receives it. errMsg is
		// shown in both cases, and the screen stays open on failure.
		if (result) {
			owner.owner.activity.setResult(2);
			AppHelper.showToast(owner.owner.activity.getApplicationContext(),
					errMsg, Toast.LENGTH_SHORT);
			owner.owner.activity.finish();
		} else {
			AppHelper.showToast(owner.owner.activity.getApplicationContext(),
					errMsg, Toast.LENGTH_SHORT);
		}
	}

}
