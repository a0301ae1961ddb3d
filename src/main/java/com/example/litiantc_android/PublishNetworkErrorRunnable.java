/*
 * Posted to Order_Map's handler by PublishCheKuCallback.onError; it reads networkerr from
 * Order_Map's resources when it runs and shows it as a short toast.
 */
package com.example.litiantc_android;

import android.widget.Toast;

class PublishNetworkErrorRunnable implements Runnable {
    final PublishCheKuCallback callback;

    PublishNetworkErrorRunnable(PublishCheKuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only shows a toast; the loading dialog and the publish button are left as they are.
        AppHelper.showToast(callback.owner.getApplicationContext(), callback.owner.getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT);
    }
}
