/*
 * Receives one UserBean to display, plus the inherited error callback.
 */
package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.UserBean;

public interface UserInfoView extends BaseView{
    void showUser(UserBean user);
}
