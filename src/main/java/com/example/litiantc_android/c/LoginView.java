/*
 * Login view: supplies the user to log in, displays a user, and receives the login outcome with a
 * message.
 */
package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.UserBean;

public interface LoginView extends BaseView {
    // Not getUser(): an Activity view would clash with ContextWrapper.getUser().
    UserBean getLoginUser();

    void showUser(UserBean user);

    void showLoginResult(UserBean user, boolean succ, String msg);
}
