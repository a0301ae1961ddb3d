/*
 * Login button handler that validates the two fields. When both pass, it shows loginDialog and
 * passes the values to presenter.login; otherwise it shows a toast naming the field that failed.
 */
package com.example.litiantc_android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

class LoginClickListener implements OnClickListener {
	final Login_Main activity;

	LoginClickListener(Login_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String username = ((EditText) activity.findViewById(R.id.txt_hyh))
				.getText().toString();
		String password = ((EditText) activity.findViewById(R.id.txt_pwd))
				.getText().toString();

		// Each field must be non-empty with at least 3 characters, so "ab" fails. The username is
		// checked first, so a bad username hides a bad password.
		if (username != null && !username.equals("") && username.length() >= 3) {
			if (password != null && !password.equals("")
					&& password.length() >= 3) {
				activity.loginDialog.setMessage("正在登录...");
				activity.loginDialog.show();
				activity.presenter.login(username, password);
			} else {
				AppHelper.showToast(activity, "验证码错误!", Toast.LENGTH_SHORT);
			}
		} else {
			AppHelper.showToast(activity, "用户名错误!", Toast.LENGTH_SHORT);
		}
	}
}
