/*
 * Writes the given text into the txt_pwd field of the receiver's activity. It touches a view, so
 * it must run on that activity's UI thread.
 */
package com.example.litiantc_android;

import android.widget.EditText;

 class ShowPasswordRunnable implements Runnable {
	final LoginSmsReceiver receiver;
	final String text;
	ShowPasswordRunnable(LoginSmsReceiver receiver,String text){
		this.receiver=receiver;
		this.text=text;
	}
	@Override
	public void run() {
		((EditText) receiver.activity.findViewById(R.id.txt_pwd)).setText(text);
	}

}
