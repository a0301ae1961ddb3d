/*
 * Runnable that passes the JSON_ERR string resource to the activity's showError with
 * Toast.LENGTH_LONG, reaching the activity through LoginSendCodeCallback's parent.
 */
package com.example.litiantc_android;

import android.widget.Toast;

 class ShowSendJsonError implements Runnable {
final 	LoginSendCodeCallback parent;
	ShowSendJsonError(LoginSendCodeCallback parent){
		this.parent=parent;
	}
	@Override
	public void run() {
		parent.parent.activity.showError(parent.parent.activity.getResources().getString(R.string.JSON_ERR), Toast.LENGTH_LONG);
	}

}
