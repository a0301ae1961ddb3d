/*
 * Receives the edit outcome, the same UserBean that was sent, and a message.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.UserBean;

public interface UserEditCallback extends ServiceCallback {
    void onResult(boolean success, UserBean user, String message);
}
