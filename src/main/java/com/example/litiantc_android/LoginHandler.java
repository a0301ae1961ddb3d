/*
 * Handles Login_Main messages and acts only on code 200. That code shows the bundle's msg text as
 * a toast and dismisses loginDialog; any other code is ignored.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

 class LoginHandler extends Handler {
	final Login_Main activity;
	LoginHandler(Login_Main activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 200:
			Bundle data = msg.getData();
			String text = data.getString("msg");
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			activity.loginDialog.dismiss();

			break;

		}

	}

}
