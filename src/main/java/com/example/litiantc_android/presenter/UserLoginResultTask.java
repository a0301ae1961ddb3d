/*
 * Runs on the main thread and forwards the login user, success flag and message unchanged to
 * UserLoginView.showLoginResult. The boxed Boolean arrives as null if the callback passed null.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;

class UserLoginResultTask implements Runnable {
    final  UserLoginCallback callback;
    final UserBean user;
    final Boolean success;
    final String message;

    UserLoginResultTask(UserLoginCallback callback, UserBean user, Boolean success,String message) {
        this.callback = callback;
        this.user = user;
        this.success = success;
        this.message=message;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showLoginResult(user,success,message);
    }
}
