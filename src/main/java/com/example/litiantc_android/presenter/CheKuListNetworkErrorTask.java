/*
 * Runs against callback.presenter.view. Because showEmptyPanel comes before hideLoadingPanel, the
 * empty panel is already in place when the loading panel disappears. CheKuListJsonErrorTask
 * follows the same three steps.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

/**
 * Network failure of the list load. It shows the networkerr text and then resets the loading
 * calls.
 */
class CheKuListNetworkErrorTask implements Runnable {
    final CheKuListCallback callback;

    CheKuListNetworkErrorTask(CheKuListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The text is read from the presenter's context when the task runs. Code 0 is used by
        // every list error.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.networkerr), 0);
        this.callback.presenter.view.showEmptyPanel();
        this.callback.presenter.view.hideLoadingPanel();
    }
}
