package com.example.litiantc_android.presenter;

/**
 * Posted on a network error. run() does nothing, so the view gets no call.
 */
class UserAccountStartTask implements Runnable {
    final  UserAccountCallback callback;

    UserAccountStartTask(UserAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Network errors are not shown here.
    }
}
