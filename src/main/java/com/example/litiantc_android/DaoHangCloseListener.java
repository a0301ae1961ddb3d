/*
 * Closes the DaoHang screen by calling finish on it when the bound view is clicked.
 */
package com.example.litiantc_android;

import android.view.View;

class DaoHangCloseListener implements View.OnClickListener {
	final DaoHang activity;

	DaoHangCloseListener(DaoHang activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
