/*
 * Closes the Dqje_Czjl screen by calling finish on it when the bound view is clicked.
 */
package com.example.litiantc_android;

import android.view.View;

class CzjlCloseListener implements View.OnClickListener {
	final Dqje_Czjl activity;

	CzjlCloseListener(Dqje_Czjl activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
