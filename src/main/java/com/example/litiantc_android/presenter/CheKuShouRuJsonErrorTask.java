/*
 * After a parse failure, shows JSON_ERR with code 0, then hides the loading panel and shows the
 * empty panel. This leaves the screen in its empty state rather than still loading.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class CheKuShouRuJsonErrorTask implements Runnable {
    final CheKuShouRuCallback callback;

    CheKuShouRuJsonErrorTask(CheKuShouRuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.JSON_ERR),0);
        this.callback.presenter.view.hideLoadingPanel();
        this.callback.presenter.view.showEmptyPanel();
    }
}
