package com.example.litiantc_android.wxapi;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the price text and enables payment for a positive amount.
 */
class PriceTextWatcher implements TextWatcher {
	/**
	 * the payment activity
	 */
	final WXPayEntryActivity activity;
	/**
	 * constructor
	 * @param activity the payment activity
	 */
	PriceTextWatcher(WXPayEntryActivity activity) {
		this.activity = activity;
	}
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Float val;
		try {
			val = Float.valueOf(s.toString());
		} catch (NumberFormatException nfe) {
			val = 0f;
		}
		if (val <= 0) {
			activity.setPayEnabled(false);
		} else {
			activity.ddje = val;
			activity.ddh = activity.getOutTradeNo();
			activity.setPayEnabled(true);
		}
	}
	@Override
	public void afterTextChanged(Editable arg0) {
	}
}
