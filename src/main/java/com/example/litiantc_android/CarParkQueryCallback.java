/*
 * Receives the outcome of a car-park list query and posts a runnable for each case to the main
 * activity's handler, so the toast or marker drawing runs on that handler's thread and not on the
 * callback's.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.webservice.MapCheKuListCallback;
import com.example.litiantc_android.bean.Map_CheKuBean;

import java.util.ArrayList;

class CarParkQueryCallback implements MapCheKuListCallback {
	final Map_Main mainActivity;
	CarParkQueryCallback( Map_Main outer_activity ) {
		this.mainActivity = outer_activity;
	}
	@Override
	public void onError() {
		mainActivity.mainHandler.post(new NetworkErrorToastRunnable(this));
	}
	@Override
	public void onParseError() {
		mainActivity.mainHandler.post(new NetworkErrorToastRunnable(this));
	}
	@Override
	public void onListLoaded(ArrayList<Map_CheKuBean> beans, String dqcs) {
		mainActivity.mainHandler.post(new ShowCarParksRunnable(this, beans));
	}
}
