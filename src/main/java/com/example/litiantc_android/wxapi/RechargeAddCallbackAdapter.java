/*
 * Receives the three outcomes of adding a recharge and posts a matching task to the
 * WXPayEntryActivity's handler. The dialog and pay control are then changed on that handler's
 * thread.
 */
package com.example.litiantc_android.wxapi;

import com.example.litiantc_android.webservice.RechargeAddCallback;

class RechargeAddCallbackAdapter implements RechargeAddCallback {
    final WXPayEntryActivity activity;

    RechargeAddCallbackAdapter(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }
    
    @Override
    public void onError() {
        activity.handler.post(new RechargeAddErrorTask(this));
    }

    @Override
    public void onResult(boolean result, String msg) {
        // The flag and message are copied into the task; nothing else happens on the calling
        // thread.
        activity.handler.post(new RechargeAddResultTask(this, result, msg));
    }

    @Override
    public void onParseError() {
        activity.handler.post(new RechargeAddParseErrorTask(this));
    }
}
