/*
 * Opens Hyh_Edit from the main screen with request code 2. It does no login check and passes no
 * user fields as extras.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class HyhEditClickListener implements View.OnClickListener {
	final My_Main mainActivity;

	HyhEditClickListener(My_Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mainActivity, Hyh_Edit.class);
		mainActivity.startActivityForResult(intent, 2);
	}
}
