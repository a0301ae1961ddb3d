package com.example.litiantc_android.presenter;

/**
 * Posted on a parse error. run() makes no view call at all.
 */
class UserAccountErrorTask implements Runnable {
    final UserAccountCallback callback;

    UserAccountErrorTask(UserAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Parse errors are not shown here.
    }
}
