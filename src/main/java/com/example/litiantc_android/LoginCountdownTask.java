package com.example.litiantc_android;

import java.util.TimerTask;

class LoginCountdownTask extends TimerTask {
	final SendCodeCallbackHandler parent;

	LoginCountdownTask(SendCodeCallbackHandler parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.activity.handler.post(new LoginCountdownTick(this));
	}

}
