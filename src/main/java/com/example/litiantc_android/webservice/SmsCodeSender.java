/*
 * Starts a fresh thread per call that runs one SmsCodeTask.
 */
package com.example.litiantc_android.webservice;

public class SmsCodeSender {

    public static void sendCode(String mobile, SmsCodeCallback callback) {
        new Thread(new SmsCodeTask(mobile, callback)).start();
    }
}
