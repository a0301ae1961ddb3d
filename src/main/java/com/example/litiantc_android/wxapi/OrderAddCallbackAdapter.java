/*
 * Receives the three outcomes of adding an order and posts a matching task to the
 * WXPayEntryActivity's handler. This way the pay screen's dialog and pay control are changed on
 * that handler's thread.
 */
package com.example.litiantc_android.wxapi;

import com.example.litiantc_android.webservice.OrderAddCallback;

class OrderAddCallbackAdapter implements OrderAddCallback {
    final WXPayEntryActivity activity;

    OrderAddCallbackAdapter(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }
    
    @Override
    public void onError() {
        activity.handler.post(new OrderAddErrorTask(this));
    }

    @Override
    public void onResult(boolean result, String msg) {
        // The flag and message are copied into the task; nothing else happens on the calling
        // thread.
        activity.handler.post(new OrderAddResultTask(this, result, msg));
    }

    @Override
    public void onParseError() {
        activity.handler.post(new OrderAddParseErrorTask(this));
    }
}
