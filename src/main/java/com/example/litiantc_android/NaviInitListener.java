/*
 * Only onAuthResult does any work; the three init callbacks are empty.
 */
package com.example.litiantc_android;

import com.baidu.navisdk.adapter.BaiduNaviManager;

/**
 * Navigation SDK start-up callback of MainNaviActivity: the key check's outcome is kept in
 * authInfo and shown as a toast.
 */
class NaviInitListener implements BaiduNaviManager.NaviInitListener {
    final MainNaviActivity activity;

    NaviInitListener(MainNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        // Only status 0 counts as success; any other status keeps the SDK's msg in the text.
        if (0 == status) {
            activity.authInfo = "key校验成功!";
        } else {
            activity.authInfo = "key校验失败, " + msg;
        }
        // runOnUiThread lets InitToastRunnable show the toast whichever thread delivers this
        // callback.
        activity.runOnUiThread(new InitToastRunnable(this));
    }

    @Override
    public void initStart() {
    }

    @Override
    public void initSuccess() {
    }

    @Override
    public void initFailed() {
    }
}
