/*
 * Handler for My_dqye that shows each what=200 message as a short toast of the "msg" string in its
 * data bundle. Any other code is ignored, as in AddMessageHandler.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DqyeMessageHandler extends Handler {
    final My_dqye owner;

    DqyeMessageHandler(My_dqye owner) {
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
