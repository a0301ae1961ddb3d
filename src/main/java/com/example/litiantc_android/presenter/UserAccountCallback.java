/*
 * Carries login outcomes for UserAccountPresenter. onLoginResult keeps the user, success flag and
 * message together in one UserAccountResultTask. The two failures map to
 * UserAccountNetworkErrorTask and UserAccountJsonErrorTask, and all three tasks go to the
 * presenter's handler.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.LoginWithMessageCallback;

/**
 * Login results and errors are posted to the view on the main thread.
 */
class UserAccountCallback implements LoginWithMessageCallback {
    final UserAccountPresenter presenter;

    UserAccountCallback(UserAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.handler.post(new UserAccountNetworkErrorTask(this));
    }

    @Override
    public void onLoginResult(UserBean user, Boolean success, String message) {
        presenter.handler.post(new UserAccountResultTask(this, user, success, message));
    }

    @Override
    public void onParseError() {
        presenter.handler.post(new UserAccountJsonErrorTask(this));
    }

}
