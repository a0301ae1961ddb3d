/*
 * Closes the download and update dialogs and finishes Home_Main with result code 2. It then hands
 * the downloaded package in external storage to the system installer through an ACTION_VIEW intent
 * with the package-archive MIME type.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

class ApkInstallRunnable implements Runnable {
	final Home_Main activity;

	ApkInstallRunnable(Home_Main activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressDialog.cancel();
		Intent intent = new Intent();
		activity.setResult(2, intent);
		activity.updateDialog.dismiss();
		activity.finish();
		// 安装应用程序
		Intent intent2 = new Intent(Intent.ACTION_VIEW);
		intent2.setDataAndType(
				Uri.fromFile(new File(
						Environment.getExternalStorageDirectory(),
						AppHelper.apkFileName)),
				"application/vnd.android.package-archive");
		activity.startActivity(intent2);
	}

}
