/*
 * Timer task that lowers the activity's countdown by one on each run and then sends message 102 to
 * the activity's handler. The handler must recognize 102 for the new value to be acted on.
 */
package com.example.litiantc_android;

import android.os.Message;

import java.util.TimerTask;

class RegistCountdownTask extends TimerTask {
  final RegistHandler handler;

  RegistCountdownTask(RegistHandler handler) {
    this.handler = handler;
  }

  public void run()
  {
    handler.activity.countdown -= 1;
    Message msg = new Message();
    msg.what = 102;
    handler.activity.handler.sendMessage(msg);
  }
}
