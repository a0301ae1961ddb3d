/*
 * Edits the user's profile. editUserInfo sends the user and verifyCode through
 * UserDao.saveUserRemote and reports back asynchronously through a new UserInfoCallback per call,
 * so each edit reaches its own listener. saveUser instead returns UserDao.saveUser's result
 * directly.
 */
package com.example.litiantc_android.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.c.BaseView;
import com.example.litiantc_android.webservice.UserDao;

public class UserInfoPresenter {
    Handler handler = null;
    private UserDao service = null;
    Activity activity = null;
    BaseView view = null;

    public UserInfoPresenter(Activity activity, BaseView view) {
        this.activity = activity;
        this.view = view;
        this.handler = new Handler(Looper.getMainLooper());
        this.service = new UserDao();


    }

    public void editUserInfo(UserBean user, String verifyCode, UserInfoListener listener) {
        UserDao.saveUserRemote(user, verifyCode, new UserInfoCallback(this, listener));
    }
        public boolean saveUser(UserBean user){
    return    UserDao.saveUser(user,activity);
        }
}
