/*
 * Passed to DialogPopupWindow.show as the action for the period 1 notice's button; the popup hands
 * itself to onAction, which closes it and changes nothing else.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

/**
 * The OK button only dismisses the notice.
 */
class Period1DialogCallback implements PopupActionCallback {
	final Period1CheckListener listener;
	
	
	Period1DialogCallback(Period1CheckListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void onAction(DialogPopupWindow dialog) {
		dialog.dismiss();
	}
}
