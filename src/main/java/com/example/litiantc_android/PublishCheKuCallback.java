/*
 * Receives the three outcomes of a CheKuAdd request for Order_Map and hands each to its own
 * runnable: network errors to PublishNetworkErrorRunnable, parse errors to
 * PublishJsonErrorRunnable, and results, with their success flag and message, to
 * PublishResultRunnable.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.webservice.CheKuAddCallback;

/**
 * Each callback only posts a runnable to owner.handler, so the view work runs on that handler's
 * thread.
 */
class PublishCheKuCallback implements CheKuAddCallback {
    final Order_Map owner;

    PublishCheKuCallback(Order_Map owner) {
        this.owner = owner;
    }

    @Override
    public void onError() {
        owner.handler.post(new PublishNetworkErrorRunnable(this));
    }

    @Override
    public void onResult(boolean success, String msg) {
        owner.handler.post(new PublishResultRunnable(this, success, msg));
    }

    @Override
    public void onParseError() {
        owner.handler.post(new PublishJsonErrorRunnable(this));
    }
}
