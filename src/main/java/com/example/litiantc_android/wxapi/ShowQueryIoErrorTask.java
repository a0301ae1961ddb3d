/*
 * Runnable that, when run, shows a short toast on the activity held by the given order query task;
 * the task's activity field is read only at run time, so whatever activity it holds then is the
 * one used.
 */
package com.example.litiantc_android.wxapi;

import android.widget.Toast;

import com.example.litiantc_android.AppHelper;

/**
 * Runnable that shows an empty toast on the activity of the order query task when the query
 * fails with an I/O error.
 */
class ShowQueryIoErrorTask implements Runnable {
	/**
	 * the order query task whose activity is used
	 */
	final WechatOrderQueryTask holder;
	/**
	 * constructor
	 * @param queryTask the order query task
	 */
	ShowQueryIoErrorTask(WechatOrderQueryTask queryTask) {
		holder = queryTask;
	}
	/**
	 * the job of this runnable
	 */
	@Override
	public void run() {
		AppHelper.showToast(holder.activity, "", Toast.LENGTH_SHORT);
	}
}
