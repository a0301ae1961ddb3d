/*
 * Click handler that sends any click on its view to the payment activity as a selection of index
 * 0.
 */
package com.example.litiantc_android.wxapi;

import android.view.View;

/**
 * Click listener that selects Alipay (payment mode 0)
 */
class SelectAlipayClickListener implements View.OnClickListener {
	/**
	 * the payment activity
	 */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    SelectAlipayClickListener(WXPayEntryActivity activity) {
    	this.activity = activity;
    }
	/**
	 * selects Alipay (payment mode 0)
	 */
	@Override
	public void onClick(View v) {
    	// This is the same index SelectAlipayTouchListener sets on touch-down.
    	activity.setSelectedIndex(0);
    }
}
