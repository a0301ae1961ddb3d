/*
 * Closes the income screen when its attached view is clicked, by finishing the activity given at
 * construction.
 */
package com.example.litiantc_android;

import android.view.View;

/**
 * 车库收入点击关闭事件
 *
 */
class CheKuShouRuCloseListener implements View.OnClickListener {
    final My_CheKuShouRu cheKuShouRuActivity;
    CheKuShouRuCloseListener(My_CheKuShouRu cheKuShouRuActivity) {
        this.cheKuShouRuActivity = cheKuShouRuActivity;
    }

    @Override
    public void onClick(View v) {
        cheKuShouRuActivity.finish();
    }
}
