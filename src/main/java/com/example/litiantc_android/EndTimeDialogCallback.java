package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

/**
 * The OK button only dismisses the notice, and listener is not read.
 */
class EndTimeDialogCallback implements PopupActionCallback {
	final EndTimeCheckListener listener;
	
	
	EndTimeDialogCallback(EndTimeCheckListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void onAction(DialogPopupWindow dialog) {
		dialog.dismiss();
	}
}
