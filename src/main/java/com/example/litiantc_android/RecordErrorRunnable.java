package com.example.litiantc_android;

import android.widget.Toast;

/**
 * Shows the network-error string as a toast and leaves the views as they are.
 */
class RecordErrorRunnable implements Runnable {
	final RecordCallback owner;

	RecordErrorRunnable(RecordCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AppHelper.showToast(
				owner.activity.getApplicationContext(),
				owner.activity.getResources().getString(R.string.networkerr),
				Toast.LENGTH_SHORT);
	}

}
