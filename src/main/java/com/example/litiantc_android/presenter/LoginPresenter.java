/*
 * Links an Activity and a UserInfoView to UserDao. login hands the credentials to UserDao together
 * with a fresh LoginResultCallback, and logout returns whatever UserDao.clearUser reports for the
 * activity.
 */
package com.example.litiantc_android.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.c.UserInfoView;
import com.example.litiantc_android.webservice.UserDao;

public class LoginPresenter {
	
	Handler handler = null;
	private UserDao api = null;
	Activity activity = null;
	UserInfoView view = null;

	public LoginPresenter(Activity activity, UserInfoView view) {
		super();
		this.activity = activity;
		this.view = view;
		// Bound to the main looper, so tasks posted by LoginResultCallback run on the UI thread,
		// whichever thread invokes the callback.
		this.handler = new Handler( Looper.getMainLooper() );
		api = new UserDao();
	}
	
	public void login(String username, String password) {
		api.login(username, password,new LoginResultCallback(this));
	}
	
	public boolean logout(){
		return api.clearUser(activity);
	}
	
}
