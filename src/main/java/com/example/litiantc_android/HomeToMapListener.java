/*
 * Click handler on Home_Main that guards the map screen. With no stored user it prompts for login
 * and starts Login_Main under request code 1; with a user it starts Map_Main without expecting a
 * result.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class HomeToMapListener implements OnClickListener {
	final Home_Main activity;

	HomeToMapListener(Home_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (AppHelper.getUser(activity.getApplicationContext()) == null) {
			Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity, Login_Main.class);

			activity.startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, Map_Main.class);
			activity.startActivity(intent);
		}
	}

}
