/*
 * Close button handler for My_Main: any click finishes the activity, returning to the screen
 * beneath it.
 */
package com.example.litiantc_android;

import android.view.View;

class MyMainCloseListener implements View.OnClickListener {
	final My_Main mainActivity;

	MyMainCloseListener(My_Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		mainActivity.finish();
	}
}
