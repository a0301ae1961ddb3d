/*
 * Posted by WechatOrderQueryTask on an UnsupportedEncodingException, so that its toast runs on the
 * activity handler's thread.
 */
package com.example.litiantc_android.wxapi;

import android.widget.Toast;

import com.example.litiantc_android.AppHelper;

class ShowNetworkFailTask implements Runnable {
    final WechatOrderQueryTask owner;

    ShowNetworkFailTask(WechatOrderQueryTask wechatOrderQueryTask) {
        owner = wechatOrderQueryTask;
    }

    @Override
    public void run() {
    	AppHelper.showToast(owner.activity, "", Toast.LENGTH_SHORT);
    }
}
