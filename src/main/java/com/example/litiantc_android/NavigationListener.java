/*
 * Receives navigation callbacks for BNDemoGuideActivity. Other actions are only logged with their
 * type, both arguments and the object, and the end of guidance finishes the activity.
 */
package com.example.litiantc_android;

import android.util.Log;

import com.baidu.navisdk.adapter.BNRouteGuideManager.OnNavigationListener;

class NavigationListener implements OnNavigationListener {
    final BNDemoGuideActivity activity;

    NavigationListener(BNDemoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
        Log.e("BNDemoGuideActivity_notifyOtherAction",
                "actionType:" + actionType + "arg1:" + arg1 + "arg2:" + arg2 + "obj:" + obj.toString());
    }

    @Override
    public void onNaviGuideEnd() {
        activity.finish();
    }
}
