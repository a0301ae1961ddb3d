/*
 * Handles the server's answer to the bank card edit. On success it stores the returned bean as
 * AppHelper.currentUser, reports success, sets result 1, saves the user through the presenter and
 * finishes. On failure it reports failure, sets result 0 and finishes, so the screen closes either
 * way.
 */
package com.example.litiantc_android;

import android.widget.Toast;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.presenter.UserInfoListener;

class SubmitResultCallback implements UserInfoListener {
    final VerifyCodeRunnable task;

    SubmitResultCallback(VerifyCodeRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(boolean result, UserBean bean) {
        if (result) {
            AppHelper.currentUser = bean;
            Toast.makeText(task.callback.listener.activity.getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
            task.callback.listener.activity.setResult(1);
            task.callback.listener.activity.presenter.saveUser(AppHelper.getUser(task.callback.listener.activity.getApplicationContext()));
            task.callback.listener.activity.finish();
        } else {
            Toast.makeText(task.callback.listener.activity.getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
            task.callback.listener.activity.setResult(0);
            task.callback.listener.activity.finish();
        }
    }
}
