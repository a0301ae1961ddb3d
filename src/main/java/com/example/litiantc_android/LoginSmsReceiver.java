/*
 * Receiver that Login_Main registers for incoming SMS. Each PDU in the pdus extra becomes an
 * SmsMessage, its body goes through extractVerifyCode, and any code found is posted to the
 * activity's handler inside a ShowPasswordRunnable. Messages without a code are ignored.
 */
package com.example.litiantc_android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.EditText;

class LoginSmsReceiver extends BroadcastReceiver {
	final Login_Main activity;

	LoginSmsReceiver(Login_Main activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Expects the pdus extra of an SMS_RECEIVED intent, where each entry is one raw PDU.
		Object[] pdus = (Object[]) bundle.get("pdus");
		for (Object p : pdus) {
			byte[] pdubyte = (byte[]) p;
			SmsMessage sms = SmsMessage.createFromPdu(pdubyte);
			String message = sms.getMessageBody();
			Log.e("短信内容", "message：" + message);
			String inPhone = sms.getOriginatingAddress();
			String phone = ((EditText) activity.findViewById(R.id.txt_hyh))
					.getText().toString();
			String code = activity.extractVerifyCode(activity, message);
			if (code != null) {
				activity.handler.post(new ShowPasswordRunnable(this, code));
			}
		}
	}
}
