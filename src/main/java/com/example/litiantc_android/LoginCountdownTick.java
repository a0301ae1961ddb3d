/*
 * One countdown step for Login_Main's code button: it lowers countdown and either shows the
 * seconds left or, once countdown drops below 0, restores the idle button.
 */
package com.example.litiantc_android;

class LoginCountdownTick implements Runnable {
	final LoginCountdownTask task;

	LoginCountdownTick(LoginCountdownTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.parent.parent.activity.countdown--;
		// Example: 0 becomes -1, which is then set to -1 again, the idle value that
		// LoginSendCodeClickListener checks before sending.
		if (task.parent.parent.activity.countdown < 0) {
			task.parent.parent.activity.countdown = -1;
			task.parent.parent.activity.sendCodeButton
					.setBackgroundResource(R.drawable.shape_regist_btn);
			task.parent.parent.activity.sendCodeButton.setEnabled(true);

			task.parent.parent.activity.sendCodeButton.setText("获取验证码");
		} else {
			task.parent.parent.activity.sendCodeButton
					.setText(task.parent.parent.activity.countdown + "s后重发");
			task.parent.parent.activity.sendCodeButton
					.setBackgroundResource(R.drawable.shape_regist_btn2);
		}
	}
}
