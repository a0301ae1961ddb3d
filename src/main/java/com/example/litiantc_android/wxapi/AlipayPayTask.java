/*
 * Runs one Alipay payment through the SDK's PayTask and hands the raw result string to the
 * activity's handler as a what-1 message, where PayResultHandler parses it.
 */
package com.example.litiantc_android.wxapi;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable {
    final WXPayEntryActivity activity;
	final String payInfo;

    AlipayPayTask(WXPayEntryActivity wxPayEntryActivity, String paystring) {
        activity = wxPayEntryActivity;
        payInfo = paystring;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // Blocks until the Alipay flow returns, so run() must not be called on the main thread.
        String result = alipay.pay(payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
