/*
 * Posted by SjxjCallback with the server's reply to an on/off-shelf update. The listener receives
 * the flag and message exactly as the server sent them.
 */
package com.example.litiantc_android.presenter;

class SjxjResultTask implements Runnable {
    final SjxjCallback callback;
    final boolean success;
    final String message;

    SjxjResultTask(SjxjCallback callback,  boolean success,  String message) {
        this.callback = callback;
        this.success = success;
        this.message=message;
    }

    @Override
    public void run() {
        // On failure the view shows the message before the listener is called. On success only the
        // listener is told.
        if(!success)callback.presenter.view.showError(this.message,0);
        this.callback.listener.onResult(this.success,this.message);
    }
}
