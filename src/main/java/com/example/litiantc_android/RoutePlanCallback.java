/*
 * Route-planning callback for My_DingDan's navigation. When the SDK is ready to navigate, it opens
 * the guide screen with the planned node, unless a guide screen is already among the activities
 * that My_DingDan tracks. On failure it shows a GPS hint and closes the loading dialog.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

public class RoutePlanCallback implements BaiduNaviManager.RoutePlanListener {
	final My_DingDan dingDan;
	private BNRoutePlanNode routeNode = null;

	public RoutePlanCallback(My_DingDan dingDan, BNRoutePlanNode routePlanNode) {
		this.dingDan = dingDan;
		routeNode = routePlanNode;
	}

	@Override
	public void onJumpToNavigator() {
		boolean alreadyOpen = false;
		// Matches by the end of the class name, so repeated jumps open only one guide screen.
		for (Activity activity : My_DingDan.activities) {
			if (activity.getClass().getName()
							.endsWith("BNDemoGuideActivity")) {
				alreadyOpen = true;
				break;
			}
		}
		if (!alreadyOpen) {
			Intent intent = new Intent(dingDan, BNDemoGuideActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("routePlanNode", routeNode);
			intent.putExtras(bundle);
			dingDan.startActivity(intent);
		}
	}

	@Override
	public void onRoutePlanFailed() {
		AppHelper.showToast(dingDan.getApplicationContext(), "路线规划失败，请开启您的GPS！",
				Toast.LENGTH_SHORT);

		if (dingDan.loadingDialog.isShowing()) {
			dingDan.loadingDialog.dismiss();
		}
	}
}
