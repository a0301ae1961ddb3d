/*
 * Receives a login outcome: the user or null, a success flag and the server message.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.UserBean;

public interface LoginWithMessageCallback extends ServiceCallback {
    void onLoginResult(UserBean user, Boolean success, String message);
}
