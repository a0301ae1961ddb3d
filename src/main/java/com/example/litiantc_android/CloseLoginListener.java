/*
 * Click handler that closes the Login_Main screen by finishing it; it sets no result.
 */
package com.example.litiantc_android;

import android.view.View;
import android.view.View.OnClickListener;

class CloseLoginListener implements OnClickListener {
	final Login_Main activity;

	CloseLoginListener(Login_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
