package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class LoginClickListener2 implements View.OnClickListener {
	final My_Main mainActivity;

	LoginClickListener2(My_Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mainActivity,
				Login_Main.class);
		mainActivity.startActivityForResult(intent, 1);
	}
}
