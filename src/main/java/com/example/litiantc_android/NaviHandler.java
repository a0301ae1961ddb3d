/*
 * Runs navigation-guide actions on the looper it is built with, chosen by the message's what
 * value: 1 asks the activity to refresh its guide layer, 2 hides the customised layer, and 3
 * replaces the end point of the current navigation with a fixed GCJ02 node. Any other value is
 * ignored.
 */
package com.example.litiantc_android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

class NaviHandler extends Handler {
    final BNDemoGuideActivity activity;

    NaviHandler(BNDemoGuideActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.updateGuideLayer();
        } else if (msg.what == 2) {
            BNRouteGuideManager.getInstance().showCustomizedLayer(false);
        } else if (msg.what == 3) {
            BNRouteGuideManager.getInstance().resetEndNodeInNavi(
                    new BNRoutePlanNode(116.21142, 40.85087, "\u9427\u60e7\u5bb3\u6fb6\u0443\u5e3511", null, BNRoutePlanNode.CoordinateType.GCJ02));
        }
    }
}
