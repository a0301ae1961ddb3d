/*
 * Confirm action of the logout popup. It logs out through the main screen's presenter, drops the
 * cached user, redraws the user info and then closes the popup.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

class LogoutConfirmListener implements PopupActionCallback {
	final LogoutClickListener logoutClick;

	LogoutConfirmListener(LogoutClickListener logoutClick) {
		this.logoutClick = logoutClick;
	}

	@Override
	public void onAction(DialogPopupWindow window) {
		logoutClick.mainActivity.userPresenter.logout();
		AppHelper.currentUser = null;
		logoutClick.mainActivity.refreshUserInfo(false);
		window.dismiss();
	}
}
