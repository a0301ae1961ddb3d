package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.CheKuBean;
import com.example.litiantc_android.webservice.CheKuDetailCallback;

/**
 * Detail callback for CheKuPresenter. A null bean on success is dropped by CheKuInfoResultTask, so
 * the view then gets no call.
 */
class CheKuCallback implements CheKuDetailCallback {

    final CheKuPresenter presenter;

    CheKuCallback(CheKuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.handler.post(new CheKuInfoNetworkErrorTask(this));
    }

    @Override
    public void onDetailLoaded(CheKuBean cheKu, String msg) {
        presenter.handler.post(new CheKuInfoResultTask(this, cheKu, msg));
    }

    @Override
    public void onParseError() {
            presenter.handler.post(new CheKuInfoJsonErrorTask(this));
    }
}
