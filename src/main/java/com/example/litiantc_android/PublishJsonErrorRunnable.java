/*
 * Posted to Order_Map's handler when a publish reply fails to parse; it shows the JSON_ERR string
 * as a short toast through the application context.
 */
package com.example.litiantc_android;

import android.widget.Toast;

class PublishJsonErrorRunnable implements Runnable {
    final PublishCheKuCallback callback;

    PublishJsonErrorRunnable(PublishCheKuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppHelper.showToast(callback.owner.getApplicationContext(), callback.owner.getResources().getString(R.string.JSON_ERR), Toast.LENGTH_SHORT);

    }
}
