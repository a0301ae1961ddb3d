/*
 * Handles messages sent to the message-list screen on the handler's thread. It switches on the
 * message's what code to show the empty view, bind the loaded list or show a toast; any other code
 * is ignored.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

/**
 * 消息列表 界面 线程处理
 *
 */
class MessageHandler extends Handler {
	
    final Message_list messageListActivity;

    MessageHandler(Message_list messageListActivity) {
        this.messageListActivity = messageListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Code 4 shows the no-message view and hides the loading view, leaving the list itself
            // as it was.
            case 4:
                ( messageListActivity.findViewById(R.id.message_list_not_info_lin)).setVisibility(View.VISIBLE);

                ((LinearLayout) messageListActivity.findViewById(R.id.message_list_lood_lin)).setVisibility(View.GONE);
                break;
            // Code 1 binds the activity's messageList through a SimpleAdapter, mapping each map's
            // title, msg and date keys onto the row's three text views in that order. messageList
            // must already be filled before this message is sent.
            case 1:
                String[] params = {"title", "msg", "date"};
                int[] to = {R.id.message_list_item_title, R.id.message_list_item_msg, R.id.message_list_item_date};

                SimpleAdapter adapter = new SimpleAdapter(
                		messageListActivity.getApplicationContext(),
                		messageListActivity.messageList,
                        R.layout.message_list_item, params, to);

                ((LinearLayout) messageListActivity.findViewById(R.id.message_list_lood_lin)).setVisibility(View.GONE);
                messageListActivity.listView.setAdapter(adapter);
                break;
            case 200:
                // Code 200 reads the text to show from the msg key of the message's data bundle.
                Bundle bundle = msg.getData();
                Toast.makeText(messageListActivity, bundle.getString("msg"), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
