package com.example.litiantc_android;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask3 extends TimerTask {
  final RegistHandler handler;

  CountdownTask3(RegistHandler handler) {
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
