/*
 * Close button handler for Message_list; it keeps the activity it was built with and finishes that
 * activity on any click.
 */
package com.example.litiantc_android;

import android.view.View;

/**
 * 关闭Message_list界面
 *
 */
class MessageListCloseListener implements View.OnClickListener {
    final Message_list messageListActivity;
    MessageListCloseListener(Message_list messageListActivity) {
        this.messageListActivity = messageListActivity;
    }

    @Override
    public void onClick(View v) {
        // Finishing the activity returns to the screen below it in the back stack.
        messageListActivity.finish();
    }

}
