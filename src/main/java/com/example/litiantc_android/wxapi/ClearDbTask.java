package com.example.litiantc_android.wxapi;

import com.example.litiantc_android.AppHelper;

/**
 * Runnable that shows an empty toast on the activity of the order query task.
 */
class ClearDbTask implements Runnable {
	/**
	 * the order query task whose activity is used
	 */
	final WechatOrderQueryTask holder;
	/**
	 * constructor
	 * @param activity the order query task
	 */
	ClearDbTask(WechatOrderQueryTask activity) {
		holder = activity;
	}
	/**
	 * the job of this runnable
	 */
	@Override
	public void run() {
		AppHelper.showToast(holder.activity, "", 0);
	}
}
