/*
 * Close button of My_Order; finishing returns control to the screen that launched it.
 */
package com.example.litiantc_android;

import android.view.View;

class OrderCloseClick implements View.OnClickListener {
	final My_Order orderActivity;

	OrderCloseClick(My_Order orderActivity) {
		this.orderActivity = orderActivity;
	}

	@Override
	public void onClick(View v) {
		orderActivity.finish();
	}
}
