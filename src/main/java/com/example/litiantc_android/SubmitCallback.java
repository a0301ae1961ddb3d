/*
 * Routes the outcome of the submit-time SMS lookup to Add_Yhk's handler. Network and parse
 * failures post runnables that show an error and re-enable submit, and a reply goes to
 * VerifyCodeRunnable as raw text.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.webservice.SmsCodeCallback;

class SubmitCallback implements SmsCodeCallback {
    final SubmitBankCardClickListener listener;

    SubmitCallback(SubmitBankCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError() {
        listener.activity.handler.post(new SubmitNetworkErrorRunnable(this));
    }

    @Override
    public void onCodeReceived(String code) {
        listener.activity.handler.post(new VerifyCodeRunnable(this, code));
    }

    @Override
    public void onParseError() {
        listener.activity.handler.post(new SubmitJsonErrorRunnable(this));
    }
}
