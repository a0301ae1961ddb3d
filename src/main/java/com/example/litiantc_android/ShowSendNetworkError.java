/*
 * Runnable that passes the networkerr string resource to the activity's showError with
 * Toast.LENGTH_LONG, reaching the activity through LoginSendCodeCallback's parent.
 */
package com.example.litiantc_android;

import android.widget.Toast;

class ShowSendNetworkError implements Runnable {
final 	LoginSendCodeCallback parent;
	ShowSendNetworkError(LoginSendCodeCallback parent){
		this.parent=parent;
	}
	@Override
	public void run() {
		parent.parent.activity.showError(parent.parent.activity.getResources().getString(R.string.networkerr), Toast.LENGTH_LONG);

	}

}
