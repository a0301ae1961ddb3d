/*
 * Cancel action of the logout confirmation popup, which closes the popup and leaves the login
 * state untouched.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

class LogoutCancelListener implements PopupActionCallback {
	final LogoutClickListener logoutClick;

	LogoutCancelListener(LogoutClickListener logoutClick) {
		this.logoutClick = logoutClick;
	}

	@Override
	public void onAction(DialogPopupWindow window) {
		window.dismiss();
	}
}
