/*
 * Receives the navigation SDK's init callbacks for My_DingDan, and handles only the key-check
 * result.
 */
package com.example.litiantc_android;

import com.baidu.navisdk.adapter.BaiduNaviManager;

class NaviAuthListener implements BaiduNaviManager.NaviInitListener {
	final My_DingDan dingDan;

	NaviAuthListener(My_DingDan dingDan) {
		this.dingDan = dingDan;
	}

	@Override
	public void onAuthResult(int status, String msg) {
		// Status 0 means the key check passed; for any other status the SDK's message is appended
		// to the failure text.
		if (0 == status) {
			dingDan.authInfo = "key校验成功!";
		} else {
			dingDan.authInfo = "key校验失败, " + msg;
		}
		dingDan.runOnUiThread(new AuthUiTask(this));
	}

	@Override
	public void initSuccess() {
	}

	@Override
	public void initStart() {
	}

	@Override
	public void initFailed() {
	}
}
