/*
 * Closes the add-parking screen when its cancel button is clicked.
 */
package com.example.litiantc_android;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final AddCar_Main activity;
	
	
	CancelClickListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
