/*
 * Handles the result of requesting an SMS code for Add_Yhk; every outcome is posted to the
 * activity's handler instead of touching views from the calling thread.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.webservice.SmsCodeCallback;

import java.util.Timer;

class SendCodeCallback implements SmsCodeCallback {
    final SendCodeClickListener listener;

    SendCodeCallback(SendCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError() {
        listener.activity.handler.post(new NetworkErrorToast(this));
    }

    @Override
    public void onCodeReceived(String code) {
        // A non-null reply starts a countdown task that first runs after one second and repeats
        // every second; a null reply sets countdown to 0 and posts a single tick at once.
        if (code != null) {
            listener.activity.timer = new Timer();
            listener.activity.timer.schedule(new AddYhkCountdownTask(this), 1000L, 1000L);
        } else {
            listener.activity.countdown = 0;
            listener.activity.handler.post(new AddYhkCountdownTick(new AddYhkCountdownTask(this)));
        }
    }

    @Override
    public void onParseError() {
        listener.activity.handler.post(new SendCodeJsonErrorToast(this));
    }
}
