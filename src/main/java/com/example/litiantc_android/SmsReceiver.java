/*
 * Reads incoming SMS messages from the broadcast's pdus extra and asks Add_Yhk to extract a code
 * from each message body. Every code found is posted to the activity's handler, where
 * SmsTextUpdater writes it into the code field.
 */
package com.example.litiantc_android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

class SmsReceiver extends BroadcastReceiver {
    final Add_Yhk activity;

    SmsReceiver(Add_Yhk activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Expects the broadcast to carry a pdus array; each element is the raw byte form of one
        // message.
        Object[] pdus = (Object[]) intent.getExtras().get("pdus"); //短信内容在这里

        /*提取短信消息*/
        for (Object pdu : pdus) {
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
            String content = message.getMessageBody();
            Log.d("短信内容", "message：" + content);

            /*得到短信的电话号码*/
            message.getOriginatingAddress();
            AppHelper.getUser(activity.getApplicationContext()).getUserid();
            String code = activity.extractCode(content);
            // Messages without a code are skipped; when several match, later posts overwrite
            // earlier ones in the field.
            if (code != null) {
                activity.handler.post(new SmsTextUpdater(this, code));
            }
        }
    }
}
