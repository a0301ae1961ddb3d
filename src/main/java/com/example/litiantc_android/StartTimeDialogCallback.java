package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

/**
 * The OK button only dismisses the notice.
 */
class StartTimeDialogCallback implements PopupActionCallback {
	final StartTimeCheckListener listener;
	
	
	StartTimeDialogCallback(StartTimeCheckListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void onAction(DialogPopupWindow dialog) {
		dialog.dismiss();
	}
}
