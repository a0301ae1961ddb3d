package com.example.litiantc_android;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	final My_Main mainActivity;

	FinishClickListener2(My_Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		mainActivity.finish();
	}
}
