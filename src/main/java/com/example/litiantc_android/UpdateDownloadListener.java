/*
 * Update-dialog button that creates a fresh spinner ProgressDialog on Home_Main and starts
 * downloading fileBaseUrl plus apkFileName. apkFileName is the same name ApkDownloadThread writes
 * and ApkInstallRunnable installs.
 */
package com.example.litiantc_android;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class UpdateDownloadListener implements OnClickListener {
	final Home_Main activity;

	UpdateDownloadListener(Home_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 显示下载对话框
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("正在下载");
		activity.progressDialog.setMessage("请稍候...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// 开始下载
		activity.startDownload(AppHelper.fileBaseUrl + AppHelper.apkFileName);
		arg0.cancel();
	}

}
