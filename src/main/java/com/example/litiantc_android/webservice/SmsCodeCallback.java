/*
 * Receives the SMS request outcome: the raw reply on success, else null.
 */
package com.example.litiantc_android.webservice;

public interface SmsCodeCallback extends ServiceCallback {

	void onCodeReceived(String verificationCode);

}
