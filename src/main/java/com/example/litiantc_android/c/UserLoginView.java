package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.UserBean;

public interface UserLoginView extends BaseView{
    UserBean getUser();

    void showLoginResult(UserBean user, boolean succ, String msg);
}
