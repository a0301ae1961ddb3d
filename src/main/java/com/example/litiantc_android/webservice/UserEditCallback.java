package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.UserBean;

/**
 * UserEditTask returns the user object it sent, never a server copy.
 */
public interface UserEditCallback extends ServiceCallback {
    void onResult(boolean success, UserBean user, String message);
}
