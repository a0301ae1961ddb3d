package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class DeleteNetworkErrorTask implements Runnable {
    final DeleteCallback callback;

    DeleteNetworkErrorTask(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Shows networkerr, then calls showLoading before hideLoading, so hideLoading is the last
        // call.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.networkerr),0);
        this.callback.presenter.view.showLoading();
        this.callback.presenter.view.hideLoading();
    }
}
