/*
 * Timer task that opens Home_Main from the start screen once the splash delay has run out.
 */
package com.example.litiantc_android;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
	final start activity;
	
	
	SplashTimerTask(start activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void run() {
		// 跳转至 Home_Main
		Intent mainIntent = new Intent(activity, Home_Main.class);
		// This runs on the Timer's background thread, not on the UI thread.
		activity.startActivity(mainIntent);
	}
}
