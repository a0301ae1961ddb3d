/*
 * Launcher activity. It starts the push service and stores the app version, and it closes itself
 * when the task is already running. After an install or upgrade it opens Welcome once. Otherwise
 * it shows a full-screen splash and starts auto-login through UserAccountPresenter, whose
 * callbacks here update AppHelper.currentUser. After 3000 ms a timer task opens Home_Main, and
 * onDestroy cancels that timer.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.presenter.UserAccountPresenter;
import com.example.litiantc_android.c.LoginView;
import com.example.litiantc_android.webservice.UserDao;

import java.util.Timer;
import java.util.TimerTask;

public class start extends Activity implements LoginView {

	/**
	 * Created only on the splash path. On the Welcome path it stays null.
	 */
	private UserAccountPresenter loginPresenter = null;

	/**
	 * Built with the activity itself, and scheduled only on the splash path.
	 */
	TimerTask splashTimer = new SplashTimerTask(this);
	Timer timer;

	@Override
	public UserBean getLoginUser() {
		return AppHelper.getUser(getApplicationContext());
	}

	// 显示自动登录结果
	@Override
	public void showUser(UserBean user) {
		// A stored user is logged in again with its saved id and password.
		if (user == null) {
			AppHelper.currentUser = null;
		} else {
			AppHelper.currentUser = user;
			loginPresenter.login(AppHelper.getUser(getApplicationContext())
					.getUserid(), AppHelper.getUser(getApplicationContext())
					.getPassword());
		}

	}

	@Override
	public void showLoginResult(UserBean user, boolean success, String message) {
		// On success the account is bound. On failure the saved user is cleared, so later starts
		// skip auto-login.
		if (success) {
			AppHelper.currentUser = user;
			loginPresenter.bindAccount();
		} else {
			UserDao.clearUser(getApplicationContext());
			AppHelper.currentUser = null;
		}
	}

	@Override
	public void showError(String msg, int errorType) {
		// Both error types show the same short toast.
		if (errorType == 0) {
			AppHelper.showToast(getApplicationContext(), msg,
					Toast.LENGTH_SHORT);
		} else {
			AppHelper.showToast(getApplicationContext(), msg,
					Toast.LENGTH_SHORT);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 启动推送服务；绑定结果由 PushReceiver.onBind 送到服务器
		PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, "");
		// 取到PackageManager对象
		PackageManager pm = this.getPackageManager();
		try {
			// 获取PackageInfo
			PackageInfo info = pm.getPackageInfo(this.getPackageName(), 0);
			// versionCode is kept in appVersionCode and compared with the stored key below.
			AppHelper.appVersionCode = info.versionCode;
			AppHelper.appVersionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// When launched from the launcher while a task already exists, this instance finishes at
		// once, so no second splash appears.
		if (!isTaskRoot()) {
			Intent intent = getIntent();
			String action = intent.getAction();
			Log.e(start.class.getName(), "start!不在栈底");
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
					&& action.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The default of -1 makes a first install count as new. For example, stored 5 and
		// versionCode 6 opens Welcome once and saves 6.
		int ver = prefs.getInt("version_key_litian", -1);
		if (AppHelper.appVersionCode > ver) {
			prefs.edit().putInt("version_key_litian",
					AppHelper.appVersionCode).commit();

			Intent welcome = new Intent(this, Welcome.class);
			this.startActivity(welcome);
		} else {

			// requestWindowFeature has to come before setContentView.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			setContentView(R.layout.start);
			loginPresenter = new UserAccountPresenter(this, this);
			loginPresenter.loadAccount();

			timer = new Timer();
			// Fires once after 3000 ms.
			timer.schedule(splashTimer, 3000);
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is null on the Welcome path and after an early finish.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

}
