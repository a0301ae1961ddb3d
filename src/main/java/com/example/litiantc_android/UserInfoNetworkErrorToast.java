/*
 * Counterpart of UserInfoJsonErrorToast for a failed request. It reads networkerr from
 * callback.activity's resources at run time and toasts it through the application context.
 */
package com.example.litiantc_android;

import android.widget.Toast;

/**
 * Shows the network error string as a short toast on the user info page.
 */
class UserInfoNetworkErrorToast implements Runnable {

    final UserInfoCallback callback;

    UserInfoNetworkErrorToast(UserInfoCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppHelper. showToast(callback.activity.getApplicationContext(),callback.activity. getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT);
    }
}
