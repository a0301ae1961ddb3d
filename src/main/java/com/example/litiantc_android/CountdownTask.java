package com.example.litiantc_android;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final SendCodeCallback callback;

    CountdownTask(SendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.handler.post(new CountdownTick(this));
    }
}
