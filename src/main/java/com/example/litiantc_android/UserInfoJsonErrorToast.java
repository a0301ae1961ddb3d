package com.example.litiantc_android;

import android.widget.Toast;

/**
 * Shows the JSON error string as a short toast on the user info page.
 */
class UserInfoJsonErrorToast implements Runnable {

    final UserInfoCallback activity;

    UserInfoJsonErrorToast(UserInfoCallback callback)
    {
        activity = callback;
    }

    @Override
    public void run() {
        AppHelper. showToast(activity.activity.getApplicationContext(),activity.activity. getResources().getString(R.string.JSON_ERR), Toast.LENGTH_SHORT);

    }
}
