/*
 * Shows the network-error string as a short toast through AppHelper, using the message-list
 * activity reached through the query callback.
 */
package com.example.litiantc_android;

import android.widget.Toast;

/**
 * 显示网络出错提示信息
 *
 */
class NetworkErrorMessageRunnable implements Runnable {
    private final MessageQueryCallback callback;

    public NetworkErrorMessageRunnable(MessageQueryCallback cb) {
        this.callback = cb;
    }

    @Override
    public void run() {
        AppHelper.showToast(callback.messageListActivity.getApplicationContext(), callback.messageListActivity.getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT);
    }
}
