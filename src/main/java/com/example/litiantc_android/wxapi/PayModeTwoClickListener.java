package com.example.litiantc_android.wxapi;

import android.view.View;

/**
 * Click listener that selects payment mode 2
 */
class PayModeTwoClickListener implements View.OnClickListener {
	/**
	 * the payment activity
	 */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    PayModeTwoClickListener(WXPayEntryActivity activity) {
    	this.activity = activity;
    }
	/**
	 * selects payment mode 2
	 */
	@Override
	public void onClick(View v) {
    	activity.setSelectedIndex(2);
    }
}
