/*
 * Carries UserDao login outcomes for UserLoginPresenter to its main-looper handler. A result
 * becomes a UserLoginResultTask holding the user, success flag and message. Network and parse
 * failures become their own tasks, which also call showLoginResult.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.LoginWithMessageCallback;

class UserLoginCallback implements LoginWithMessageCallback {
    final UserLoginPresenter presenter;

    UserLoginCallback(UserLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.handler.post(new UserLoginNetworkErrorTask(this));
    }

    @Override
    public void onLoginResult(UserBean user, Boolean success,String msg) {
        presenter.handler.post(new UserLoginResultTask(this, user, success,msg));
    }

    @Override
    public void onParseError() {
        presenter.handler.post(new UserLoginJsonErrorTask(this));
    }

}
