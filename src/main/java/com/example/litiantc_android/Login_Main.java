/*
 * Login screen: onCreate builds the UserLoginPresenter, wires the send-code, login, register and
 * back buttons, and registers LoginSmsReceiver for incoming SMS. The send-code path shares
 * countdown, countdownTimer, sendCodeButton and handler with its listener, callback and tick
 * classes. The presenter reports back through the UserLoginView methods, and on success
 * showLoginResult saves the user and then closes the screen.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.Toast;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.c.UserLoginView;
import com.example.litiantc_android.presenter.UserLoginPresenter;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login by member number and password, or by the SMS code sent to that number. A good login is
 * stored locally and returns result 2 to the screen that asked for it.
 */
public class Login_Main extends Activity implements UserLoginView {

	ProgressDialog loginDialog;
	Button sendCodeButton;
	/** Seconds left before another code may be asked for; -1 when none is counting. */
	int countdown = -1;
	/**
	 * Set when a code is sent, and cancelled in onDestroy so that no tick posts to a finished
	 * activity.
	 */
	Timer countdownTimer;
	UserLoginPresenter presenter;
	Handler handler = new LoginHandler(this);
	private UserBean user;
	private LoginSmsReceiver smsReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_main);
		presenter = new UserLoginPresenter(this, this);
		loginDialog = new ProgressDialog(this);
		sendCodeButton = (Button) findViewById(R.id.login_main_send);
		sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
		findViewById(R.id.login_main_login).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.login_main_regist).setOnClickListener(new OpenRegisterListener(this));
		findViewById(R.id.login_main_back).setOnClickListener(new CloseLoginListener(this));
		smsReceiver = new LoginSmsReceiver(this);
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(smsReceiver);
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	/** The code in an SMS text, such as 123456 in "您的验证码为:123456"; null when it holds none. */
	String extractVerifyCode(Context context, String message) {
		// Matches four to six digits not touching another digit, and the first match wins.
		// Example: "订单12, 验证码 4821" gives 4821, while a seven-digit run matches nothing.
		Matcher matcher = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)").matcher(message == null ? "" : message);
		return matcher.find() ? matcher.group() : null;
	}

	@Override
	public UserBean getLoginUser() {
		return user;
	}

	@Override
	public void showLoginResult(UserBean user, boolean succ, String msg) {
		loginDialog.dismiss();
		// A failure with a null msg only closes the progress dialog; any other failure also shows
		// msg.
		if (succ) {
			// Stored in this.user before presenter.saveUser, so getLoginUser already returns the
			// new user; result 2 is set before finish so the caller receives it.
			this.user = user;
			AppHelper.currentUser = user;
			presenter.saveUser();
			setResult(2);
			finish();
		} else if (msg != null) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showError(String error, int status) {
		Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
	}
}
