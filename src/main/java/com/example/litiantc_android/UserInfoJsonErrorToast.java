/*
 * Runnable built around a UserInfoCallback. The text is looked up from callback.activity's
 * resources when it runs, and the toast uses the application context rather than the activity.
 */
package com.example.litiantc_android;

import android.widget.Toast;

/**
 * Shows the JSON error string as a short toast on the user info page.
 */
class UserInfoJsonErrorToast implements Runnable {

    final UserInfoCallback callback;

    UserInfoJsonErrorToast(UserInfoCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppHelper. showToast(callback.activity.getApplicationContext(),callback.activity. getResources().getString(R.string.JSON_ERR), Toast.LENGTH_SHORT);

    }
}
