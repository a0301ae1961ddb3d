/*
 * Cancel button for Hyh_Edit that finishes the screen without calling setResult.
 */
package com.example.litiantc_android;

import android.view.View;
import android.view.View.OnClickListener;

class HyhEditCancelListener implements OnClickListener {
	final Hyh_Edit activity;

	HyhEditCancelListener(Hyh_Edit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
