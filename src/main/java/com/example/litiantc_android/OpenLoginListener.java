/*
 * Opens Login_Main from My_Main with request code 1; on a good login Login_Main sets result 2,
 * which My_Main receives in onActivityResult.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class OpenLoginListener implements View.OnClickListener {
	final My_Main mainActivity;

	OpenLoginListener(My_Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mainActivity,
				Login_Main.class);
		mainActivity.startActivityForResult(intent, 1);
	}
}
