/*
 * Receives the message-list query outcome and posts one runnable per case onto the list screen's
 * handler, so the error toasts and the list display run on that handler's thread.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.webservice.PushListCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息列表请求回调
 *
 */
class MessageQueryCallback implements PushListCallback {
    final Message_list messageListActivity;
    MessageQueryCallback( Message_list messageListActivity) {
        this.messageListActivity = messageListActivity;
    }
    @Override
    public void onError() {
        messageListActivity.handler.post(new NetworkErrorMessageRunnable(this));
    }

    @Override
    public void onResult( ArrayList<HashMap<String, String>> msgs, String date) {
        messageListActivity.handler.post(new ShowMessagesRunnable(this , msgs ));
    }

    @Override
    public void onParseError() {
        messageListActivity.handler.post(new MessageListJsonErrorRunnable(this));
    }
}
