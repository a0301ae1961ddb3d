/*
 * Receives the outcome of saveUserRemote and re-posts each case onto the Hyh_Edit handler as a
 * Runnable, so toasts and view reads run on that handler's thread. The three cases are network
 * error, parse error, or a result carried by SaveResultRunnable.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.UserEditCallback;

 class SaveCallbackHandler implements UserEditCallback {
final 	HyhEditSaveListener parent;
	SaveCallbackHandler(HyhEditSaveListener parent){
		this.parent=parent;
	}
	@Override
	public void onError() {
		parent.activity.handler.post(new ShowNetworkErrorToast(this));
	}

	@Override
	public void onResult(boolean result, UserBean item, String message) {
		parent.activity.handler.post(new SaveResultRunnable(this,result, item, message));
	}

	@Override
	public void onParseError() {
		parent.activity.handler.post(new ShowJsonErrorToast(this));
	}

}
