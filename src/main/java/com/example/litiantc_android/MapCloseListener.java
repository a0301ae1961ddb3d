/*
 * Close button on Map_Main that finishes the activity without setting a result.
 */
package com.example.litiantc_android;

import android.view.View;
import android.view.View.OnClickListener;

class MapCloseListener implements OnClickListener {
	final Map_Main activity;

	MapCloseListener(Map_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
