/*
 * Action for StartTime2ClickListener's 23:50 notice; the popup passes itself to onAction, which
 * dismisses it and changes no field.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

class StartTime2DialogCallback implements PopupActionCallback {

	final StartTime2ClickListener owner;

	StartTime2DialogCallback(StartTime2ClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(DialogPopupWindow pw) {
		pw.dismiss();
	}
}
