/*
 * Opens the message list from the main screen for a logged-in user. Without one it shows a 请先登录
 * (log in first) toast and opens login instead, and both launches use request code 1.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class MessageGatedClick implements View.OnClickListener {
	final My_Main mainActivity;

	MessageGatedClick(My_Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		if (AppHelper.getUser(mainActivity.getApplicationContext()) == null) {
			mainActivity.toast.makeText(mainActivity, "请先登录",
					mainActivity.toast.LENGTH_SHORT).show();
			Intent intent = new Intent(mainActivity, Login_Main.class);
			mainActivity.startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent(mainActivity, Message_list.class);
			mainActivity.startActivityForResult(intent, 1);
		}
	}
}
