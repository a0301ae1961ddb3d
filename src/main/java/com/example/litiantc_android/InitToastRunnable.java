/*
 * When run, shows the authInfo text of the activity held by the given NaviInitListener as a long
 * toast.
 */
package com.example.litiantc_android;

import android.widget.Toast;

class InitToastRunnable implements Runnable {
    final NaviInitListener init;

    InitToastRunnable(NaviInitListener init) {
        this.init = init;
    }

    @Override
    public void run() {
        Toast.makeText(init.activity, init.activity.authInfo, Toast.LENGTH_LONG).show();
    }
}
