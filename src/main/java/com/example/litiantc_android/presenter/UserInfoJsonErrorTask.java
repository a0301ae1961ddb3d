/*
 * Shows the JSON_ERR string from the presenter's activity resources through the BaseView with code
 * 0. The listener is not notified on this path.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class UserInfoJsonErrorTask implements Runnable {
    final UserInfoCallback callback;

    UserInfoJsonErrorTask(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showError(this.callback.presenter.activity.getResources().getString(R.string.JSON_ERR),0);
    }
}
