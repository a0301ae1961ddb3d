/*
 * Posted by DeleteCallback when the delete request fails before any reply arrives. It reads the
 * networkerr text from the presenter's context and shows it with duration 0.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class DeleteNetworkErrorTask implements Runnable {
    final DeleteCallback callback;

    DeleteNetworkErrorTask(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Shows networkerr, then calls hideLoadingPanel before showEmptyPanel, so showEmptyPanel is the last
        // call.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.networkerr),0);
        this.callback.presenter.view.hideLoadingPanel();
        this.callback.presenter.view.showEmptyPanel();
    }
}
