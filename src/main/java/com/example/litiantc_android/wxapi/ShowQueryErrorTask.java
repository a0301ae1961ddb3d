/*
 * Posted by WechatOrderQueryTask after a ClientProtocolException from the order-query request, so
 * the toast runs on the handler's thread.
 */
package com.example.litiantc_android.wxapi;

import android.widget.Toast;

import com.example.litiantc_android.AppHelper;

class ShowQueryErrorTask implements Runnable {
    final WechatOrderQueryTask owner;

    ShowQueryErrorTask(WechatOrderQueryTask wechatOrderQueryTask) {
        owner = wechatOrderQueryTask;
    }

    @Override
    public void run() {      
    	AppHelper.showToast(owner.activity, "", Toast.LENGTH_SHORT);
    }
}
