/*
 * Handles a failed income-list request on the main thread. It uses the networkerr string from the
 * presenter's context and leaves the view with the loading panel hidden and the empty panel shown.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class ShouRuNetworkErrorTask implements Runnable {
    final  ShouRuListCallback callback;

    ShouRuNetworkErrorTask(ShouRuListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Shows networkerr, then hideLoadingPanel, then showEmptyPanel, so showEmptyPanel is the last call.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.networkerr),0);
        this.callback.presenter.view.hideLoadingPanel();
        this.callback.presenter.view.showEmptyPanel();
    }
}
