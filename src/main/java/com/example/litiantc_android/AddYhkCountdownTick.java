/*
 * One countdown step for Add_Yhk's send-code button, run through the activity's handler.
 */
package com.example.litiantc_android;

class AddYhkCountdownTick implements Runnable {
    final AddYhkCountdownTask task;

    AddYhkCountdownTick(AddYhkCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Example: from 1 the tick shows 0 seconds; the next tick gives -1, which is below 0, so
        // the button is enabled again with its original label.
        task.callback.listener.activity.countdown--;
        if (task.callback.listener.activity.countdown < 0) {
            // Pinning the count to -1 keeps it meaning "may send now", even if further ticks
            // arrive.
            task.callback.listener.activity.countdown = -1;
            task.callback.listener.activity.sendCodeButton.setBackgroundResource(R.drawable.shape_regist_btn);
            task.callback.listener.activity.sendCodeButton.setEnabled(true);
            task.callback.listener.activity.sendCodeButton.setText("获取验证码");
        } else {
            task.callback.listener.activity.sendCodeButton.setText(task.callback.listener.activity.countdown + "s后重发");
            task.callback.listener.activity.sendCodeButton.setBackgroundResource(R.drawable.shape_regist_btn2);
        }
    }
}
