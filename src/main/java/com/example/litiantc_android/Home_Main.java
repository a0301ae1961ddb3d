/*
 * Home screen setup: onCreate initialises Fresco once, sets the layout, wires the four entry
 * tiles, loads three carousel images from AppHelper.fileBaseUrl, and then calls offerUpdate.
 * offerUpdate compares the stored user's appVer with the installed versionCode and shows a dialog
 * whose buttons lead to UpdateDownloadListener or UpdateLaterListener. A download runs on
 * ApkDownloadThread, and onDownloadFinished and onDownloadFailed hand the outcome back to the UI
 * thread.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.myui.SlideShowView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Home screen: the carousel, the entries to the map, adding a space, my orders and my page, and
 * the offer of a newer app version from the server.
 */
public class Home_Main extends Activity {

	/**
	 * Shown by startDownload and dismissed by onDownloadFailed.
	 */
	ProgressDialog progressDialog;
	AlertDialog updateDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Native code is off (SimpleDraweeView needs Fresco; SoLoader is not used), so the images
		// are held in Java buffers rather than native memory.
		if (!Fresco.hasBeenInitialized()) {
			Fresco.initialize(getApplicationContext(), ImagePipelineConfig.newBuilder(getApplicationContext())
					.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
		}
		setContentView(R.layout.home_main);
		findViewById(R.id.home_main_map).setOnClickListener(new HomeToMapListener(this));
		findViewById(R.id.home_main_addcar).setOnClickListener(new HomeToAddCarListener(this));
		findViewById(R.id.home_main_orders).setOnClickListener(new HomeToOrdersListener(this));
		findViewById(R.id.home_main_my).setOnClickListener(new HomeToMyListener(this));
		((SlideShowView) findViewById(R.id.home_main_slideshow)).setImageUrls(new String[] {
				AppHelper.fileBaseUrl + "lunbo1.png", AppHelper.fileBaseUrl + "lunbo2.png",
				AppHelper.fileBaseUrl + "lunbo3.png" });
		offerUpdate();
	}

	// 服务器上的版本高于已安装的版本时提示更新
	private void offerUpdate() {
		UserBean user = AppHelper.getUser(getApplicationContext());
		int installed;
		try {
			installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Without the installed version there is nothing to compare against, so no dialog is
			// offered.
			return;
		}
		// Example: appVer "12" with versionCode 11 shows the dialog, while "11", "12a", an empty
		// or missing appVer, or no stored user all skip it.
		if (user == null || user.getAppVer() == null || !user.getAppVer().matches("\\d+")
				|| Integer.parseInt(user.getAppVer()) <= installed) {
			return;
		}
		updateDialog = new AlertDialog.Builder(this).setTitle("发现新版本")
				.setMessage("有新版本可以更新，是否现在下载？")
				.setPositiveButton("立即更新", new UpdateDownloadListener(this))
				.setNegativeButton("以后再说", new UpdateLaterListener(this)).create();
		updateDialog.show();
	}

	void startDownload(String url) {
		progressDialog.show();
		new ApkDownloadThread(this, url).start();
	}

	// 下载完成后在界面线程安装
	void onDownloadFinished() {
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise, so these two methods may be called from the download thread.
		runOnUiThread(new ApkInstallRunnable(this));
	}

	// 下载失败后在界面线程关闭进度框
	void onDownloadFailed() {
		runOnUiThread(progressDialog::dismiss);
	}
}
