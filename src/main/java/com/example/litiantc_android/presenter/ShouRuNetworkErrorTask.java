package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class ShouRuNetworkErrorTask implements Runnable {
    final  ShouRuListCallback callback;

    ShouRuNetworkErrorTask(ShouRuListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Shows networkerr, then showLoading, then hideLoading, so hideLoading is the last call.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.networkerr),0);
        this.callback.presenter.view.showLoading();
        this.callback.presenter.view.hideLoading();
    }
}
