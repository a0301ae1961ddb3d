/*
 * Update-dialog button for postponing the update: it shows a toast and dismisses the dialog. It
 * also sets result code 2 on Home_Main without finishing it, so that code takes effect only when
 * Home_Main later finishes.
 */
package com.example.litiantc_android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.widget.Toast;

class UpdateLaterListener implements OnClickListener {
	final Home_Main activity;

	UpdateLaterListener(Home_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(activity, "暂不更新", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
		Intent intent = new Intent();
		activity.setResult(2, intent);
	}

}
