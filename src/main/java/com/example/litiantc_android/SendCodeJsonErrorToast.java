/*
 * Runnable that reports a parse failure through the activity's showError with code 1, reaching the
 * activity through callback.listener and reading JSON_ERR from its resources.
 */
package com.example.litiantc_android;

class SendCodeJsonErrorToast implements Runnable {
    final SendCodeCallback callback;

    SendCodeJsonErrorToast(SendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.showError(callback.listener.activity.getResources().getString(R.string.JSON_ERR), 1);
    }
}
