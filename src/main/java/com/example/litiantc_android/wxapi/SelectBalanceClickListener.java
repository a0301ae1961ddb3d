/*
 * Click handler that sends any click on its view to the payment activity as a selection of index
 * 2.
 */
package com.example.litiantc_android.wxapi;

import android.view.View;

/**
 * Click listener that selects the balance (payment mode 2)
 */
class SelectBalanceClickListener implements View.OnClickListener {
	/**
	 * the payment activity
	 */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    SelectBalanceClickListener(WXPayEntryActivity activity) {
    	this.activity = activity;
    }
	/**
	 * selects the balance (payment mode 2)
	 */
	@Override
	public void onClick(View v) {
    	// This is the same index SelectBalanceTouchListener sets on touch-down.
    	activity.setSelectedIndex(2);
    }
}
