/*
 * Handler for OnAdd that shows each what=200 message as a short toast of the "msg" string in the
 * message data. AddAmountWatcher posts these messages for amounts it cannot parse. Other codes are
 * ignored.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AddMessageHandler extends Handler {
    final OnAdd owner;

    AddMessageHandler(OnAdd owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 200:
                Bundle data = msg.getData();
                owner.toast.makeText(owner, data.getString("msg"), Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }
}
