/*
 * Adapts the detail-load callback for CheKuDetailPresenter. Each of its three outcomes is wrapped
 * in a task and posted to the presenter's main-looper handler, so the view is only touched on the
 * main thread.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.CheKuBean;

/**
 * The webservice interface is written in full because this class's own simple name would otherwise
 * hide it.
 */
class CheKuDetailCallback implements com.example.litiantc_android.webservice.CheKuDetailCallback {
    final CheKuDetailPresenter presenter;

    CheKuDetailCallback(CheKuDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.handler.post(new CheKuDetailNetworkErrorTask(this));
    }

    @Override
    public void onDetailLoaded( CheKuBean cheKu,  String msg) {
        presenter.handler.post(new CheKuDetailResultTask(this, cheKu, msg));
    }

    @Override
    public void onParseError() {
        presenter.handler.post(new CheKuDetailJsonErrorTask(this));
    }
}
