package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class CheKuShouRuNetworkErrorTask implements Runnable {
    final CheKuShouRuCallback callback;

    CheKuShouRuNetworkErrorTask(CheKuShouRuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Shows networkerr, then showLoading followed by hideLoading, so hideLoading is the final
        // call.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.networkerr),0);
        this.callback.presenter.view.showLoading();
        this.callback.presenter.view.hideLoading();
    }
}
