/*
 * On a login parse failure, shows JSON_ERR with code 1, then calls showLoginResult with a null
 * user, false and the same text. This way the view's login flow still receives a result.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class UserLoginJsonErrorTask implements Runnable {
    final UserLoginCallback callback;

    UserLoginJsonErrorTask(UserLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showError(this.callback.presenter.activity.getResources().getString(R.string.JSON_ERR),1);
        this.callback.presenter.view.showLoginResult(null,false,callback.presenter.activity.getResources().getString(R.string.JSON_ERR));
    }
}
