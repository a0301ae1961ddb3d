/*
 * Passes the login user, success flag and message unchanged to the LoginView's showLoginResult on
 * the main thread. success is a boxed Boolean, so a null value reaches the view as null.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;

class UserAccountResultTask implements Runnable {
    final  UserAccountCallback callback;
    final UserBean user;
    final Boolean success;
    final String message;

    UserAccountResultTask(UserAccountCallback callback, UserBean user, Boolean success, String message) {
        this.callback = callback;
        this.user = user;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showLoginResult(user,success,message);
    }
}
