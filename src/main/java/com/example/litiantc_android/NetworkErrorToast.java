/*
 * When run, shows the network-error string on the Add_Yhk screen that is reached through the
 * callback's listener.
 */
package com.example.litiantc_android;

class NetworkErrorToast implements Runnable {
    final SendCodeCallback callback;

    NetworkErrorToast(SendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.showError(callback.listener.activity.getResources().getString(R.string.networkerr), 1);
    }
}
