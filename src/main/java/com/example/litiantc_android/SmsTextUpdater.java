/*
 * Posted to Add_Yhk's handler by SmsReceiver, it writes the extracted code into the activity's
 * code field.
 */
package com.example.litiantc_android;

class SmsTextUpdater implements Runnable {
    final SmsReceiver receiver;
    final String text;

    SmsTextUpdater(SmsReceiver receiver, String text) {
        this.receiver = receiver;
        this.text = text;
    }

    @Override
    public void run() {
        receiver.activity.codeEdit.setText(text);
    }
}
