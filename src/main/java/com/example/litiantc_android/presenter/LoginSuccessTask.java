/*
 * Runs on the main looper after onLogin and passes the UserBean to the presenter's view. A null
 * user is dropped silently and nothing is shown.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;

class LoginSuccessTask implements Runnable {

	final LoginResultCallback callback;
	final UserBean user;
		
	LoginSuccessTask(LoginResultCallback callback, UserBean user) {
			super();
			this.callback = callback;
			this.user = user;
	}

	@Override
	public void run() {
		if (user != null)
		{
			callback.presenter.view.showUser(user);
		}
	}
		
}
