/*
 * Downloads the update package over HTTP on a background thread into external storage and reports
 * the outcome to Home_Main through onDownloadFinished or onDownloadFailed. Both callbacks run on
 * this worker thread, so any UI work they do has to be posted to the main thread. The connection
 * manager is shut down in finally on every path.
 */
package com.example.litiantc_android;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadThread extends Thread {
	final Home_Main activity;
	final String url;

	ApkDownloadThread(Home_Main activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		long fileSize = 0;
		FileOutputStream fos = null;
		long downFileSize = 0;
		HttpResponse response;
		try {
			response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			// getContentLength returns a negative value when the server sends no length.
			fileSize = entity.getContentLength(); // 文件大小
			InputStream is = entity.getContent();
			if (is != null) {
				File file = new File(
						Environment.getExternalStorageDirectory(),
						AppHelper.apkFileName);
				// Opening the stream truncates any earlier file with the same name, so a repeat
				// download overwrites it.
				fos = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int ch = -1;
				// read returns -1 at end of stream, and only the ch bytes actually read are
				// written; for example, a 2500-byte body gives writes of 1024, 1024 and 452.
				while ((ch = is.read(buf)) != -1) {
					fos.write(buf, 0, ch);
					downFileSize += ch; // 累加已经下载到本地的文件大小
				}
			}
			fos.flush();
			if (fos != null) {
				fos.close();
			}
			// Reached only when the whole body was written without an IOException.
			activity.onDownloadFinished();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			activity.onDownloadFailed();
		} catch (IOException e) {
			e.printStackTrace();
			// 下载失败：关闭并删除不完整的文件
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				new File(Environment.getExternalStorageDirectory(),
						AppHelper.apkFileName).delete();
			}
			activity.onDownloadFailed();
		} finally {
			// 关闭连接及其输入流
			httpClient.getConnectionManager().shutdown();
		}
	}
}
