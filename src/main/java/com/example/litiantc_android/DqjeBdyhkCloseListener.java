/*
 * Closes the Dqje_Bdyhk screen by calling finish on it when the bound view is clicked.
 */
package com.example.litiantc_android;

import android.view.View;

class DqjeBdyhkCloseListener implements View.OnClickListener {
	final Dqje_Bdyhk activity;

	DqjeBdyhkCloseListener(Dqje_Bdyhk activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
