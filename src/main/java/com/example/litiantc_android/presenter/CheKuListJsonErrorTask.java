/*
 * Runnable holding a CheKuListCallback. Every view call goes through callback.presenter.view, so
 * the presenter's view and context must be set before this runs. The list data itself is not
 * changed.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

/**
 * Parse failure of the list load. It is handled the same way as the network case, with the
 * JSON_ERR text.
 */
class CheKuListJsonErrorTask implements Runnable {
    final CheKuListCallback callback;

    CheKuListJsonErrorTask(CheKuListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Same order as the network task: showError, then showEmptyPanel, then hideLoadingPanel.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.JSON_ERR), 0);
        this.callback.presenter.view.showEmptyPanel();
        this.callback.presenter.view.hideLoadingPanel();
    }
}
