/*
 * Timer task that only posts a LoginCountdownTick to Login_Main's handler, so button changes
 * happen on the handler's thread rather than the Timer's.
 */
package com.example.litiantc_android;

import java.util.TimerTask;

class LoginCountdownTask extends TimerTask {
	final LoginSendCodeCallback parent;

	LoginCountdownTask(LoginSendCodeCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.activity.handler.post(new LoginCountdownTick(this));
	}

}
