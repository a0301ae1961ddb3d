/*
 * Handles the navigation SDK's route-planning outcome for MainNaviActivity. On success it starts
 * BNDemoGuideActivity, passing the stored route node as the serializable extra "routePlanNode". It
 * skips this when a guide activity is already in MainNaviActivity.activities. On failure it shows
 * a toast.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager.RoutePlanListener;

public class RoutePlanResultListener implements RoutePlanListener {
	final MainNaviActivity host;
	private BNRoutePlanNode routePlanNode = null;


	public RoutePlanResultListener(MainNaviActivity host, BNRoutePlanNode node) {
		this.host = host;
		routePlanNode = node;
	}

	@Override
	public void onJumpToNavigator() {
		// Do not open a second guide screen if one is already running
		for (Activity ac : MainNaviActivity.activities) { 

			// The match is by class-name suffix, so any listed activity whose class name ends with
			// BNDemoGuideActivity counts as a running guide.
			if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) { 

				return; 
			}
		}
		Intent intent = new Intent(host, BNDemoGuideActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("routePlanNode", routePlanNode);
		intent.putExtras(bundle);
		host.startActivity(intent);

	}

	@Override
	public void onRoutePlanFailed() {
		Toast.makeText(host, "算路失败", Toast.LENGTH_SHORT).show();

	}

}
