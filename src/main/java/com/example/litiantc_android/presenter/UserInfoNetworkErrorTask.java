/*
 * On a failed edit request, shows the networkerr string with code 0 on the main thread. Unlike a
 * result, this path does not call the caller's UserInfoListener.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class UserInfoNetworkErrorTask implements Runnable {
    final UserInfoCallback callback;

    UserInfoNetworkErrorTask(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showError(this.callback.presenter.activity.getResources().getString(R.string.networkerr),0);
    }
}
