/*
 * Receives broadcasts for MainNaviActivity and logs each action. It shows a toast for the outcome
 * of the map SDK's key check or for a network error, and any other action is only logged.
 */
package com.example.litiantc_android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;

public class SdkAuthReceiver extends BroadcastReceiver {
	final MainNaviActivity host;

	public SdkAuthReceiver(MainNaviActivity host) {
		super();
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.e("SDKReceiver", "action: " + action);
		if (action.equals("permission check error")) {
			AppHelper.showToast(host.getApplicationContext(),
					"key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置", Toast.LENGTH_SHORT);
			// After a failed key check, the SDK is initialized again with the application context.
			SDKInitializer.initialize(host.getApplicationContext());
		} else if (action
				.equals("permission check ok")) {
			AppHelper.showToast(host.getApplicationContext(), "key 验证成功! 功能可以正常使用", Toast.LENGTH_SHORT);
		} else if (action.equals("network error")) {
			AppHelper.showToast(host.getApplicationContext(),
					"网络出错", Toast.LENGTH_SHORT);
		}
	}

}
