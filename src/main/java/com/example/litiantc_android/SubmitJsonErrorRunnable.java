/*
 * When run, shows the JSON error message and restores the submit button's enabled state and normal
 * background, undoing what SubmitBankCardClickListener set before sending.
 */
package com.example.litiantc_android;

class SubmitJsonErrorRunnable implements Runnable {
    final SubmitCallback callback;

    SubmitJsonErrorRunnable(SubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.showError(callback.listener.activity.getResources().getString(R.string.JSON_ERR), 1);
        callback.listener.activity.submitButton.setEnabled(true);
        callback.listener.activity.submitButton.setBackgroundResource(R.drawable.shape_add_yhk_bt);
    }
}
