/*
 * Forwards the three ChekuApi list outcomes for CheKuShouRuPresenter to the main thread as tasks.
 * The argument order changes on the way: onListLoaded receives (list, num), but
 * CheKuShouRuResultTask takes (callback, num, list).
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.CheKuShouRuBean;
import com.example.litiantc_android.webservice.CheKuShouRuListCallback;

import java.util.ArrayList;

class CheKuShouRuCallback implements CheKuShouRuListCallback {
    final CheKuShouRuPresenter presenter;

    CheKuShouRuCallback(CheKuShouRuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onParseError() {
        this.presenter.handler.post(new CheKuShouRuJsonErrorTask(this));
    }

    @Override
    public void onError() {
        this.presenter.handler.post(new CheKuShouRuNetworkErrorTask(this));
    }

    @Override
    public void onListLoaded(ArrayList<CheKuShouRuBean> list, int num) {
        this.presenter.handler.post(new CheKuShouRuResultTask(this, num, list));
    }
}
