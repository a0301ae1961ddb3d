/*
 * Finishes the order screen's activity when the attached view is clicked, using the activity
 * passed to the constructor.
 */
package com.example.litiantc_android;

import android.view.View;

/**
 * 关闭订单界面
 *
 */
class DingDanCloseListener implements View.OnClickListener {
    final My_DingDan dingDanActivity;
    DingDanCloseListener(My_DingDan dingDanActivity) {
        this.dingDanActivity = dingDanActivity;
    }

    @Override
    public void onClick(View v) {
        dingDanActivity.finish();
    }
}
