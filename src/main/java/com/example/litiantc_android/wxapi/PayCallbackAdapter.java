package com.example.litiantc_android.wxapi;

import com.example.litiantc_android.webservice.OrderAddCallback;

class PayCallbackAdapter implements OrderAddCallback {
    final WXPayEntryActivity activity;

    PayCallbackAdapter(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }
    
    @Override
    public void onError() {
        activity.handler.post(new ShowNetworkErrorFromPayTask(this));
    }

    @Override
    public void onResult(boolean result, String msg) {
        activity.handler.post(new PayResultTask(this, result, msg));
    }

    @Override
    public void onParseError() {
        activity.handler.post(new ShowNetworkErrorOnTimeoutTask(this));
    }
}
