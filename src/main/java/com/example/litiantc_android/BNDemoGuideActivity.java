package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRouteGuideManager.CustomizedLayerItem;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Guidance screen opened by the route-plan callbacks once a route is planned. It shows the
 * navigation SDK's guidance view and marks the route's start node, handed over under the extra
 * "routePlanNode", on the guidance map.
 */
public class BNDemoGuideActivity extends Activity {
	private BNRoutePlanNode routePlanNode = null;
	private NaviHandler handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The route-plan callbacks look in these lists so that no second guidance screen opens.
		MainNaviActivity.activities.add(this);
		My_DingDan.finishedActivities.add(this);
		Zf_Succeed.activityStack.add(this);

		View view = BNRouteGuideManager.getInstance().onCreate(this, new NavigationListener(this));
		if (view != null) {
			setContentView(view);
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			routePlanNode = (BNRoutePlanNode) bundle.getSerializable("routePlanNode");
		}

		handler = new NaviHandler(this, Looper.getMainLooper());
		handler.sendEmptyMessage(1);
	}

	/**
	 * Puts a marker on the route's start node in the guidance view and shows it.
	 */
	void updateGuideLayer() {
		if (routePlanNode == null) {
			return;
		}
		List<CustomizedLayerItem> items = new ArrayList<CustomizedLayerItem>();
		CustomizedLayerItem item = new CustomizedLayerItem(routePlanNode.getLongitude(),
				routePlanNode.getLatitude(), routePlanNode.getCoordinateType(),
				getResources().getDrawable(R.drawable.map_bsw_ico), CustomizedLayerItem.ALIGN_CENTER);
		items.add(item);
		BNRouteGuideManager.getInstance().setCustomizedLayerItems(items);
		BNRouteGuideManager.getInstance().showCustomizedLayer(true);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		MainNaviActivity.activities.remove(this);
		My_DingDan.finishedActivities.remove(this);
		Zf_Succeed.activityStack.remove(this);
		super.onDestroy();
	}
}
