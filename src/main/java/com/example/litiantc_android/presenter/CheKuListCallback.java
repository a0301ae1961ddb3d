/*
 * Routes ChekuApi list results for CheKuListPresenter onto the main thread. Network and parse
 * failures become their own error tasks, and a loaded list becomes a CheKuListResultTask; each is
 * posted to the presenter's handler.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.CheKuBean;

import java.util.ArrayList;

/**
 * The interface is fully qualified because this class shares its simple name.
 */
class CheKuListCallback implements com.example.litiantc_android.webservice.CheKuListCallback {
    final CheKuListPresenter presenter;

    CheKuListCallback(CheKuListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.handler.post(new CheKuListNetworkErrorTask(this));
    }

    @Override
    public void onListLoaded(ArrayList<CheKuBean> list, int num) {
        // The list and count are passed on unchanged. CheKuListResultTask decides what a null list or
        // -1 means.
        presenter.handler.post(new CheKuListResultTask(this, list, num));
    }

    @Override
    public void onParseError() {
        presenter.handler.post(new CheKuListJsonErrorTask(this));
    }
}
