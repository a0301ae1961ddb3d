/*
 * Starts the demo route in BD09LL coordinates when its button is clicked, but only after the
 * navigation SDK reports it is initialised; earlier taps do nothing.
 */
package com.example.litiantc_android;

import android.view.View;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

class Bd09llNaviClickListener implements View.OnClickListener {
    final MainNaviActivity activity;

    Bd09llNaviClickListener(MainNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (BaiduNaviManager.isNaviInited()) {
            activity.launchRoute(BNRoutePlanNode.CoordinateType.BD09LL);
        }
    }
}
