/*
 * Drives the login screen. login starts UserDao.loginWithMessage with a new UserLoginCallback and
 * returns immediately, leaving the real outcome to showLoginResult. saveUser stores whatever user
 * the view reports through getLoginUser.
 */
package com.example.litiantc_android.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.c.UserLoginView;
import com.example.litiantc_android.webservice.UserDao;

public class UserLoginPresenter {
    Handler handler=null;
    private UserDao service=null;
    Activity activity=null;
    UserLoginView view=null;
    public UserLoginPresenter(Activity activity, UserLoginView view){
        this.activity=activity;
        this.service=new UserDao();
        this.handler=new Handler(Looper.getMainLooper());
        this.view=view;
    }


    public void saveUser(){
        UserDao.saveUser(view.getLoginUser(),activity);
    }
    public boolean login(String username,String pwd){
        UserDao.loginWithMessage(username,pwd,new UserLoginCallback(this));
        // This is a constant false and does not reflect the login outcome.
        return false;
    }

}
