package com.example.litiantc_android.presenter;

import com.example.litiantc_android.webservice.CheKuDeleteResultCallback;

/**
 * Status query callback. Every outcome is posted to the list presenter's main-thread handler.
 */
class StatusCallback implements CheKuDeleteResultCallback {
    final CheKuListPresenter presenter;

    StatusCallback(CheKuListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        this.presenter.handler.post(new StatusNetworkErrorTask(this));
    }

    /**
     * The boolean named message is the success flag and url is the text. StatusResultTask receives
     * them in that order.
     */
    @Override
    public void onResult(boolean message, String url) {
        this.presenter.handler.post(new StatusResultTask(this, message, url));
    }

    @Override
    public void onParseError() {
        presenter.handler.post(new StatusJsonErrorTask(this));
    }
}
