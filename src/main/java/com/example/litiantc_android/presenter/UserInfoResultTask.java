/*
 * Reports a profile edit on the main thread. A failure shows a fixed message with code 1 and gives
 * the listener false with a null user, discarding any user that came back. A success passes the
 * user through unchanged.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;

class UserInfoResultTask implements Runnable {
    final UserInfoCallback callback;
    final boolean success;
    final UserBean user;

    UserInfoResultTask(UserInfoCallback callback, boolean success, UserBean user) {
        this.callback = callback;
        this.success = success;
        this.user = user;
    }

    @Override
    public void run() {
        if (!success) {
            this.callback.presenter.view.showError("操作失败", 1);
            this.callback.listener.onResult(false, null);
        }else
        this.callback.listener.onResult(success, user);
    }
}
