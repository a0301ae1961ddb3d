/*
 * For a failed login request, reports networkerr twice: first through showError with code 1, then
 * through showLoginResult as a failure with a null user, which ends any wait on a login result.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class UserLoginNetworkErrorTask implements Runnable {
    final UserLoginCallback callback;

    UserLoginNetworkErrorTask(UserLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showError(this.callback.presenter.activity.getResources().getString(R.string.networkerr),1);
        this.callback.presenter.view.showLoginResult(null,false,callback.presenter.activity.getResources().getString(R.string.networkerr));
    }
}
