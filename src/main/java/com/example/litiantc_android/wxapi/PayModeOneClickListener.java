package com.example.litiantc_android.wxapi;

import android.view.View;

/**
 * Click listener that selects payment mode 1
 */
class PayModeOneClickListener implements View.OnClickListener {
	/**
	 * the payment activity
	 */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    PayModeOneClickListener(WXPayEntryActivity activity) {
    	this.activity = activity;
    }
	/**
	 * selects payment mode 1
	 */
	@Override
	public void onClick(View v) {
    	activity.setSelectedIndex(1);
    }
}
