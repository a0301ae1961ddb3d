/*
 * Receives the outcome of SmsCodeSender.sendCode. Errors are posted to Login_Main's handler
 * through ShowSendNetworkError or ShowSendJsonError, a code starts a one-second countdown Timer,
 * and a null code ends the countdown at once.
 */
package com.example.litiantc_android;

import java.util.Timer;

import com.example.litiantc_android.webservice.SmsCodeCallback;

class LoginSendCodeCallback implements SmsCodeCallback {
	final LoginSendCodeClickListener parent;

	LoginSendCodeCallback(LoginSendCodeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onError() {
		parent.activity.handler.post(new ShowSendNetworkError(this));
	}

	@Override
	public void onCodeReceived(String code) {
		if (code != null) {
			parent.activity.countdownTimer = new Timer();
			// The first tick comes after 1000 ms and then every 1000 ms until the Timer is
			// cancelled.
			parent.activity.countdownTimer.schedule(new LoginCountdownTask(this), 1000, 1000);
		} else {
			// With countdown set to 0, the single posted tick drops it to -1 and re-enables the
			// button.
			parent.activity.countdown = 0;
			parent.activity.handler.post(new LoginCountdownTick(new LoginCountdownTask(this)));
		}
	}

	@Override
	public void onParseError() {
		parent.activity.handler.post(new ShowSendJsonError(this));
	}

}
