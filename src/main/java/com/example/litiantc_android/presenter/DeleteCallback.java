package com.example.litiantc_android.presenter;

import com.example.litiantc_android.webservice.CheKuDeleteResultCallback;

/**
 * Status query callback. Every outcome is posted to the list presenter's main-thread handler.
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

    /**
     * The boolean named message is the success flag and url is the text. DeleteResultTask receives
     * them in that order.
     */
    @Override
    public void onResult(boolean message, String url) {
        this.presenter.handler.post(new DeleteResultTask(this, message, url));
    }

    @Override
    public void onParseError() {
        presenter.handler.post(new DeleteJsonErrorTask(this));
    }
}
