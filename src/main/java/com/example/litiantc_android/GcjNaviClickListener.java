/*
 * Starts the demo route in GCJ02 coordinates when its button is clicked, but only after the
 * navigation SDK reports it is initialised; earlier taps do nothing.
 */
package com.example.litiantc_android;

import android.view.View;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

class GcjNaviClickListener implements View.OnClickListener {
    final MainNaviActivity activity;

    GcjNaviClickListener(MainNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (BaiduNaviManager.isNaviInited()) {
            activity.launchRoute(BNRoutePlanNode.CoordinateType.GCJ02);
        }
    }
}
