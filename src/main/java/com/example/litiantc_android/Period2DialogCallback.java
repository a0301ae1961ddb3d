/*
 * Given to DialogPopupWindow.show by Period2CheckListener for the 23:50 notice; the popup passes
 * itself to onAction, which closes it and touches no checkbox or field.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

/**
 * The OK button of the period 2 notice: it only dismisses the notice.
 */
class Period2DialogCallback implements PopupActionCallback {
	final Period2CheckListener listener;
	
	
	Period2DialogCallback(Period2CheckListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void onAction(DialogPopupWindow dialog) {
		dialog.dismiss();
	}
}
