/*
 * Asks the user to confirm logout in a DialogPopupWindow. The 取消 (cancel) label is wired to
 * LogoutCancelListener and the 退出 (exit) label to LogoutConfirmListener.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.DialogPopupWindow;

class LogoutClickListener implements View.OnClickListener {
	final My_Main mainActivity;

	LogoutClickListener(My_Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {

		DialogPopupWindow.show(mainActivity, "退出", "您确定要退出吗?", "取消",
				new LogoutCancelListener(this), "退出", new LogoutConfirmListener(
						this));
	}
}
