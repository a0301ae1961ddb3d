package com.example.litiantc_android.wxapi;

import com.example.litiantc_android.webservice.RechargeAddCallback;

class OrderCallbackAdapter implements RechargeAddCallback {
    final WXPayEntryActivity activity;

    OrderCallbackAdapter(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }
    
    @Override
    public void onError() {
        activity.handler.post(new ShowNetworkErrorTask(this));
    }

    @Override
    public void onResult(boolean result, String msg) {
        activity.handler.post(new OrderResultTask(this, result, msg));
    }

    @Override
    public void onParseError() {
        activity.handler.post(new ShowNetworkErrorTimeoutTask(this));
    }
}
