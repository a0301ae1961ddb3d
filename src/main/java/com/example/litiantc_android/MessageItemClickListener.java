/*
 * Opens the detail screen for a tapped message, passing its title and text as intent extras.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 某条消息的详细信息点击事件
 *
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final Message_list messageListActivity;

    MessageItemClickListener(Message_list messageListActivity) {
        this.messageListActivity = messageListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // The clicked position indexes messageList directly, so the list bound to the view and
        // messageList must stay the same list.
        String title = messageListActivity.messageList.get(i).get("title");
        String msg = messageListActivity.messageList.get(i).get("msg");
        // A row that lacks a title or a text, whether null or empty, opens nothing.
        if (title == null || msg == null || title.equals("") || msg.equals("")) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(messageListActivity, MsgText.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        messageListActivity.startActivity(intent);
    }
}
