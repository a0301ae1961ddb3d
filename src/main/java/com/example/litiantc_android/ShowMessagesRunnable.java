/*
 * Shows the message-list result. A null list reveals the empty view; otherwise the list becomes
 * the activity's messageList and is bound to the list view. The loading view is hidden in both
 * cases.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

/**
 * 显示消息列表
 *
 */
class ShowMessagesRunnable implements Runnable {
    private final MessageQueryCallback callback;
    private final ArrayList messages;

    public ShowMessagesRunnable(MessageQueryCallback cb, ArrayList msgs ) {
        this.callback = cb;
        this.messages = msgs;
    }

    @Override
    public void run() {
        if (messages == null) {
            callback.messageListActivity.findViewById(R.id.message_list_not_info_lin).setVisibility(View.VISIBLE);
            ((LinearLayout) callback.messageListActivity.findViewById(R.id.message_list_lood_lin))
                    .setVisibility(View.GONE);
        } else {
        	// The list is stored on the activity first because the item click listener reads
        	// titles and texts from messageList by row position.
        	callback.messageListActivity.messageList= messages;
            String[] params = {"title", "msg", "date"};
            int[] to = {R.id.message_list_item_title, R.id.message_list_item_msg, R.id.message_list_item_date};
            // An empty but non-null list binds an adapter with no rows rather than showing the
            // empty view.
            SimpleAdapter adapter = new SimpleAdapter(
            		callback.messageListActivity.getApplicationContext(), callback.messageListActivity.messageList,
                    R.layout.message_list_item, params, to);
            ((LinearLayout) callback.messageListActivity.findViewById(R.id.message_list_lood_lin))
                    .setVisibility(View.GONE);
            callback.messageListActivity.listView.setAdapter(adapter);
        }
    }
}
