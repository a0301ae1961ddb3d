/*
 * Manages the account on a login screen. loadAccount and bindAccount call UserDao.loadUser and
 * saveUser directly with the activity. login is asynchronous: it returns at once, and the real
 * outcome arrives later through UserAccountCallback and the view's showLoginResult.
 */
package com.example.litiantc_android.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.c.LoginView;
import com.example.litiantc_android.webservice.UserDao;

public class UserAccountPresenter {
    Handler handler=null;
    private UserDao service=null;
    Activity activity=null;
    LoginView view=null;
    public UserAccountPresenter(Activity activity,LoginView view){
        this.activity=activity;
        this.service=new UserDao();
        this.handler=new Handler(Looper.getMainLooper());
        this.view=view;
    }

    public void loadAccount(){
        view.showUser(UserDao.loadUser(activity));
    }
    public boolean login(String username,String pwd){
        UserDao.loginWithMessage(username,pwd,new UserAccountCallback(this));
        // Every call returns false, so callers must wait for showLoginResult to learn the outcome.
        return false;
    }
    public void bindAccount(){
        UserDao.saveUser(view.getLoginUser(),activity);
    }

}
