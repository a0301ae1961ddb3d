package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class CheKuShouRuNetworkErrorTask implements Runnable {
    final CheKuShouRuCallback callback;

    CheKuShouRuNetworkErrorTask(CheKuShouRuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Shows networkerr, then hideLoadingPanel followed by showEmptyPanel, so showEmptyPanel is the final
        // call.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.networkerr),0);
        this.callback.presenter.view.hideLoadingPanel();
        this.callback.presenter.view.showEmptyPanel();
    }
}
