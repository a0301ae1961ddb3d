/*
 * Posted when a user account request fails before a reply arrives. It shows the networkerr text,
 * read through presenter.activity, with duration 1, where the delete tasks use 0.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

/**
 * Posted on a network error. Only the error reaches the view, so the stored user is kept.
 */
class UserAccountNetworkErrorTask implements Runnable {
    final  UserAccountCallback callback;

    UserAccountNetworkErrorTask(UserAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showError(this.callback.presenter.activity.getResources().getString(R.string.networkerr),1);
    }
}
