package com.example.litiantc_android.wxapi;

import android.view.View;

/**
 * Click listener that closes the payment activity
 */
class CloseClickListener implements View.OnClickListener {
	final WXPayEntryActivity activity;
	/**
	 * constructor
	 * @param activity the payment activity
	 */
	CloseClickListener(WXPayEntryActivity activity) {
		this.activity = activity;
	}
	/**
	 * closes the activity
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
