/*
 * Requests an SMS code for the current user when the send button is clicked, but only while
 * countdown is -1.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.webservice.SmsCodeSender;

class SendCodeClickListener implements View.OnClickListener {
    final Add_Yhk activity;

    SendCodeClickListener(Add_Yhk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.countdown == -1) {
            // Setting 120 and disabling the button before the request means later taps are ignored
            // until something resets countdown to -1.
            activity.countdown = 120;
            activity.sendCodeButton.setEnabled(false);
            activity.sendCodeButton.setBackgroundResource(R.drawable.shape_regist_btn2);
            SmsCodeSender.sendCode(AppHelper.getUser(activity.getApplicationContext()).getUserid(), new SendCodeCallback(this));
        }
    }
}
