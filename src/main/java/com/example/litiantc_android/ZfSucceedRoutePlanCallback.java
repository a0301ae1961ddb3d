/*
 * Route planning listener for Zf_Succeed that holds the planned node. When the navigator is ready
 * it opens BNDemoGuideActivity with the node under routePlanNode; on failure it shows a toast and
 * closes the loading dialog.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

public class ZfSucceedRoutePlanCallback implements BaiduNaviManager.RoutePlanListener {
  final Zf_Succeed activity;
  private BNRoutePlanNode planNode = null;

  public ZfSucceedRoutePlanCallback(Zf_Succeed activity, BNRoutePlanNode planNode) {
    this.activity = activity;
    this.planNode = planNode;
  }

  public void onJumpToNavigator() {
    // If any activity in activityStack has a class name ending in BNDemoGuideActivity, a guide
    // screen is already open, so no second one is started.
    for (Activity ac : Zf_Succeed.activityStack) {
      if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) {
        return;
      }
    }

    Intent intent = new Intent(activity, BNDemoGuideActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("routePlanNode", this.planNode);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }

  public void onRoutePlanFailed() {
    AppHelper.showToast(activity.getApplicationContext(), "算路失败,导航不可用", Toast.LENGTH_SHORT);

    if (activity.loadingDialog.isShowing())
      activity.loadingDialog.dismiss();
  }
}
