/*
 * Click handler that sends any click on its view to the payment activity as a selection of index
 * 1.
 */
package com.example.litiantc_android.wxapi;

import android.view.View;

/**
 * Click listener that selects WeChat Pay (payment mode 1)
 */
class SelectWechatClickListener implements View.OnClickListener {
	/**
	 * the payment activity
	 */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    SelectWechatClickListener(WXPayEntryActivity activity) {
    	this.activity = activity;
    }
	/**
	 * selects WeChat Pay (payment mode 1)
	 */
	@Override
	public void onClick(View v) {
    	// This is the same index SelectWechatTouchListener sets on touch-down.
    	activity.setSelectedIndex(1);
    }
}
