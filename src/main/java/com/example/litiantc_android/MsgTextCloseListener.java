/*
 * Finishes the single-message detail activity when its attached view is clicked; the activity
 * comes in through the constructor.
 */
package com.example.litiantc_android;

import android.view.View;

/**
 * 单个消息详细信息的界面的关闭界面
 *
 */
class MsgTextCloseListener implements View.OnClickListener {
    final MsgText msgTextActivity;
    MsgTextCloseListener(MsgText msgTextActivity) {
        this.msgTextActivity = msgTextActivity;
    }

    @Override
    public void onClick(View v) {
        msgTextActivity.finish();
    }
}
