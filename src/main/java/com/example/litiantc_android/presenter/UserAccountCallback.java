package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.LoginWithMessageCallback;

/**
 * Only a login result reaches the view. Network and parse errors post tasks whose run() does
 * nothing.
 */
class UserAccountCallback implements LoginWithMessageCallback {
    final UserAccountPresenter presenter;

    UserAccountCallback(UserAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.handler.post(new UserAccountStartTask(this));
    }

    @Override
    public void onLoginResult(UserBean user, Boolean success, String message) {
        presenter.handler.post(new UserAccountResultTask(this, user, success, message));
    }

    @Override
    public void onParseError() {
        presenter.handler.post(new UserAccountErrorTask(this));
    }

}
