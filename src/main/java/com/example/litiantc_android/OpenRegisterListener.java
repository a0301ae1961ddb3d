/*
 * Opens Regist_Main from Login_Main under request code 1, so the registration screen's result
 * returns to Login_Main's onActivityResult.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenRegisterListener implements OnClickListener {
	final Login_Main activity;

	OpenRegisterListener(Login_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 打开注册界面
		Intent intent = new Intent(activity, Regist_Main.class);
		activity.startActivityForResult(intent, 1);

	}
}
