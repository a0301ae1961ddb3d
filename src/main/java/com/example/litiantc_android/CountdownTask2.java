package com.example.litiantc_android;

import java.util.TimerTask;

class CountdownTask2 extends TimerTask {
	final LoginSendCodeCallback parent;

	CountdownTask2(LoginSendCodeCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.activity.handler.post(new CountdownTickRunnable(this));
	}

}
