package com.example.litiantc_android;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.LoginWithMessageCallback;

/**
 * Posts user-info outcomes to the activity's handler. A login result goes to CardBindApplier with
 * the bean and result flag.
 */
class UserInfoCallback implements LoginWithMessageCallback {
	final Dqje_Tx activity;

	UserInfoCallback(Dqje_Tx activity) {
		this.activity = activity;

	}

	

	@Override
	public void onError() {
		activity.handler.post(new UserInfoNetworkErrorToast(this));
	}

	@Override
	public void onLoginResult(UserBean bean, Boolean result,
			String errMsg) {
		activity.handler.post(new CardBindApplier(this, result, bean));

	}

	@Override
	public void onParseError() {
		activity.handler.post(new UserInfoJsonErrorToast(this));
	}

}
