/*
 * Closes the Dqje_Cwbb screen by calling finish on it when the bound view is clicked.
 */
package com.example.litiantc_android;

import android.view.View;

class CwbbCloseListener implements View.OnClickListener {
	final Dqje_Cwbb activity;

	CwbbCloseListener(Dqje_Cwbb activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
