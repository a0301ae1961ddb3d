/*
 * Opens Hyh_Edit with the current user's id, contact name, phone, bank card and password as
 * extras. When no user is present it routes to login instead.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class HyhEditGatedClick implements View.OnClickListener {
	final My_Main mainActivity;

	HyhEditGatedClick(My_Main mainActivity) {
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
			// Each extra reads the user again through getUser, and the edit screen receives them
			// under the keys hyh, lxr, lxdh, yhk and psw. Request code 2 matches the ungated edit
			// launcher.
			Intent intent = new Intent(mainActivity, Hyh_Edit.class);
			intent.putExtra("hyh", AppHelper.getUser(mainActivity.getApplicationContext())
					.getUserid());
			intent.putExtra("lxr", AppHelper.getUser(mainActivity.getApplicationContext())
					.getLxr());
			intent.putExtra("lxdh", AppHelper.getUser(mainActivity.getApplicationContext())
					.getLxdh());
			intent.putExtra("yhk", AppHelper.getUser(mainActivity.getApplicationContext())
					.getYhk());
			intent.putExtra("psw", AppHelper.getUser(mainActivity.getApplicationContext())
					.getPassword());
			mainActivity.startActivityForResult(intent, 2);
		}
	}
}
