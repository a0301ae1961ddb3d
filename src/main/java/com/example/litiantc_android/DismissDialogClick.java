/*
 * Dialog button handler used by My_DingDan that only closes the dialog it was pressed in.
 */
package com.example.litiantc_android;

import android.content.DialogInterface;

class DismissDialogClick implements DialogInterface.OnClickListener {
	final My_DingDan dingDan;

	DismissDialogClick(My_DingDan dingDan) {
		this.dingDan = dingDan;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
