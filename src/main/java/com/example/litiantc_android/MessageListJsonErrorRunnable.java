/*
 * Built with a MessageQueryCallback and meant to run where toasts may be shown; it reaches the
 * activity through the callback to read R.string.JSON_ERR and pass it to AppHelper.showToast.
 */
package com.example.litiantc_android;

import android.widget.Toast;

/**
 * 显示JSON出错信息
 *
 */
class MessageListJsonErrorRunnable implements Runnable {
    private final MessageQueryCallback callback;

    public MessageListJsonErrorRunnable(MessageQueryCallback cb) {
        this.callback = cb;
    }

    @Override
    public void run() {
        // A parse failure shows the JSON_ERR string instead of the network error.
        AppHelper.showToast(callback.messageListActivity.getApplicationContext(), callback.messageListActivity.getResources().getString(R.string.JSON_ERR), Toast.LENGTH_SHORT);
    }
}
