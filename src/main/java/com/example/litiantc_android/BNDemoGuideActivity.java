/*
 * Hosts the navigation SDK's route guidance. onCreate registers the screen in three shared lists,
 * takes the SDK's view, reads the route node and queues a first message to NaviHandler. onDestroy
 * drops queued messages and undoes the registration.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * Guidance screen opened by the route-plan callbacks once a route is planned. It shows the
 * navigation SDK's guidance view for the route node handed over under the extra "routePlanNode".
 */
public class BNDemoGuideActivity extends Activity {
	private BNRoutePlanNode routePlanNode = null;
	private NaviHandler handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The route-plan callbacks look in these lists so that no second guidance screen opens.
		MainNaviActivity.activities.add(this);
		My_DingDan.activities.add(this);
		Zf_Succeed.activityStack.add(this);

		// NavigationListener receives the guidance events for this screen. When the SDK returns no
		// view, no content view is set.
		View view = BNRouteGuideManager.getInstance().onCreate(this, new NavigationListener(this));
		if (view != null) {
			setContentView(view);
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			routePlanNode = (BNRoutePlanNode) bundle.getSerializable("routePlanNode");
		}

		// The handler runs on the main looper, and its first message is queued rather than handled
		// in place, so it runs after onCreate returns.
		handler = new NaviHandler(this, Looper.getMainLooper());
		handler.sendEmptyMessage(1);
	}

	/**
	 * Shows the customized layer, with the route node, on the guidance view.
	 */
	void updateGuideLayer() {
		BNRouteGuideManager.getInstance().showCustomizedLayer(routePlanNode != null);
	}

	@Override
	protected void onDestroy() {
		// Queued messages are dropped first so none reach the handler once the screen is gone;
		// leaving the lists lets the callbacks open guidance again.
		handler.removeCallbacksAndMessages(null);
		MainNaviActivity.activities.remove(this);
		My_DingDan.activities.remove(this);
		Zf_Succeed.activityStack.remove(this);
		super.onDestroy();
	}
}
