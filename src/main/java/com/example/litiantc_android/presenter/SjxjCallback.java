/*
 * Relays the outcome of an on/off-shelf update by posting one task per event to the list
 * presenter's handler, so the result is handled on that handler's thread. Every task keeps this
 * callback, which gives it both the presenter (for view and context) and the listener that
 * receives the outcome.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.webservice.SjxjUpdateCallback;

/**
 * Callback for an on/off-shelf update. It holds the caller's ResultListener so the outcome goes back to
 * that caller.
 */
class SjxjCallback implements SjxjUpdateCallback {
    final CheKuListPresenter presenter;
     /**
      * Given once at construction; all three tasks built here report to it.
      */
     final ResultListener listener;

    SjxjCallback(CheKuListPresenter presenter, ResultListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onError() {
        presenter.handler.post(new SjxjNetworkErrorTask(this));
    }

    @Override
    public void onResult( boolean success,  String message) {
        // The server's message travels with the flag, so the listener can show either text.
        presenter.handler.post(new SjxjResultTask(this, success, message));
    }

    @Override
    public void onParseError() {
        presenter.handler.post(new SjxjJsonErrorTask(this));
    }
}
