/*
 * Maps each LoginCallback outcome to its own Runnable: onError to NetworkErrorToastTask,
 * onParseError to JsonErrorToastTask, and onLogin to LoginSuccessTask carrying the UserBean. Those
 * tasks reach the activity and the view through the presenter field.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.UserBean;

/**
 * Comments : 用户请求回调，通过UI线程更新UI
 *
 */
class LoginResultCallback implements com.example.litiantc_android.webservice.LoginCallback {
		final LoginPresenter presenter;
		
		LoginResultCallback(LoginPresenter presenter) {
			super();
			this.presenter = presenter;
		}

		@Override
		public void onError() {
			this.presenter.handler.post(new NetworkErrorToastTask(this));
		}

		@Override
		public void onLogin(UserBean user) {
			this.presenter.handler.post(new LoginSuccessTask(this,user));
		}
		
		@Override
		public void onParseError() {
			this.presenter.handler.post(new JsonErrorToastTask(this));
		}
	}
