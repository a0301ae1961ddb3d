package com.example.litiantc_android;

import android.widget.Toast;

/**
 * Shows the network error string as a short toast on the user info page.
 */
class UserInfoNetworkErrorToast implements Runnable {

    final UserInfoCallback activity;

    UserInfoNetworkErrorToast(UserInfoCallback callback)
    {
        activity = callback;
    }

    @Override
    public void run() {
        AppHelper. showToast(activity.activity.getApplicationContext(),activity.activity. getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT);
    }
}
