/*
 * Closes the Dqje_Tx screen by calling finish on it when the bound view is clicked.
 */
package com.example.litiantc_android;

import android.view.View;

class TxCloseListener implements View.OnClickListener {
	final Dqje_Tx activity;

	TxCloseListener(Dqje_Tx activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
