/*
 * Receives the outcome of editUserInfo: a success flag and the user, which is null on failure.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;

public interface UserInfoListener {
    void onResult(boolean success, UserBean user);
}
