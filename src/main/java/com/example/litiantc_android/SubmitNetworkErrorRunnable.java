/*
 * When run, shows the network error message and restores the submit button's enabled state and
 * normal background, undoing what SubmitBankCardClickListener set before sending.
 */
package com.example.litiantc_android;

class SubmitNetworkErrorRunnable implements Runnable {
    final SubmitCallback callback;

    SubmitNetworkErrorRunnable(SubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.showError(callback.listener.activity.getResources().getString(R.string.networkerr), 1);
        callback.listener.activity.submitButton.setEnabled(true);
        callback.listener.activity.submitButton.setBackgroundResource(R.drawable.shape_add_yhk_bt);
    }
}
