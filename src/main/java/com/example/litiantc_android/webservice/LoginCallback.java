/*
 * Receives the logged-in user, or null when the reply code is not 500.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.UserBean;

public interface LoginCallback extends ServiceCallback {
    void onLogin(UserBean user);
}
