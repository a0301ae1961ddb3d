/*
 * Links a remote user-info save to both the presenter's view and a caller-supplied
 * UserInfoListener. Errors post tasks that show a message. onResult posts a UserInfoResultTask
 * with only the success flag and user; its msg argument is not forwarded.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.UserEditCallback;

class UserInfoCallback implements UserEditCallback {
    final UserInfoListener listener;
    final UserInfoPresenter presenter;

    UserInfoCallback(UserInfoPresenter presenter, UserInfoListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }


    @Override
    public void onError() {
        this.presenter.handler.post(new UserInfoNetworkErrorTask(this));
    }

    @Override
    public void onResult(boolean success, UserBean user, String msg) {
        presenter.handler.post(new UserInfoResultTask(this, success, user));
    }

    @Override
    public void onParseError() {
        this.presenter.handler.post(new UserInfoJsonErrorTask(this));
    }
}
