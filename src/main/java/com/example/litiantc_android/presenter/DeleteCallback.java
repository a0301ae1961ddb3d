/*
 * Turns each outcome of a CheKu delete into a task posted on presenter.handler, so the view is
 * updated on that handler's thread and not on the thread that reports the outcome. Each task holds
 * this callback so it can reach presenter.view and presenter.context.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.webservice.CheKuDeleteResultCallback;

/**
 * Callback of a CheKu delete. Every outcome is posted to the list presenter's main-thread handler.
 */
class DeleteCallback implements CheKuDeleteResultCallback {
    final CheKuListPresenter presenter;

    DeleteCallback(CheKuListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        this.presenter.handler.post(new DeleteNetworkErrorTask(this));
    }

    @Override
    public void onResult(boolean success, String message) {
        this.presenter.handler.post(new DeleteResultTask(this, success, message));
    }

    @Override
    public void onParseError() {
        presenter.handler.post(new DeleteJsonErrorTask(this));
    }
}
