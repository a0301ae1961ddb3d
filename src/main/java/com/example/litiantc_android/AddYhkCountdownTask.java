/*
 * Runs on the Timer's own thread, so it only posts a tick to the activity's handler, which is
 * where the button may be changed.
 */
package com.example.litiantc_android;

import java.util.TimerTask;

class AddYhkCountdownTask extends TimerTask {
    final SendCodeCallback callback;

    AddYhkCountdownTask(SendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.handler.post(new AddYhkCountdownTick(this));
    }
}
