/*
 * Send-code button handler on Login_Main: it reads the phone from txt_hyh, rejects short input,
 * and starts a 120-second countdown before asking SmsCodeSender for a code.
 */
package com.example.litiantc_android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.example.litiantc_android.webservice.SmsCodeSender;

class LoginSendCodeClickListener implements OnClickListener {
	final Login_Main activity;

	LoginSendCodeClickListener(Login_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = ((EditText) activity.findViewById(R.id.txt_hyh))
				.getText().toString();
		// Only the length is checked, so any 11 characters pass, letters included.
		if (phone.equals("") || phone.length() < 11) {
			activity.showError("手机号码错误!", Toast.LENGTH_LONG);
		} else {
			// -1 means idle, so clicks while a countdown runs do nothing; the button is disabled
			// before the request so the same code cannot be asked for twice.
			if (activity.countdown == -1) {
				activity.countdown = 120;

				activity.sendCodeButton.setEnabled(false);
				activity.sendCodeButton.setBackgroundResource(R.drawable.shape_regist_btn2);

				SmsCodeSender.sendCode(phone, new LoginSendCodeCallback(this));
			}
		}
	}
}
