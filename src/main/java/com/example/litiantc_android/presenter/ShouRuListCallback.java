/*
 * Bridges UserDao's income-list callback to ShouRuPresenter. Parse errors, network errors and
 * results each become a task on the presenter's main-looper handler. onResult reorders its
 * arguments to (num, list) for ShouRuResultTask.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.MyShouRuBean;
import com.example.litiantc_android.webservice.IncomeListCallback;

import java.util.ArrayList;

class ShouRuListCallback implements IncomeListCallback {
    final ShouRuPresenter presenter;

    ShouRuListCallback(ShouRuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onParseError() {
        this.presenter.handler.post(new ShouRuJsonErrorTask(this));
    }

    @Override
    public void onError() {
        this.presenter.handler.post(new ShouRuNetworkErrorTask(this));
    }

    @Override
    public void onResult(ArrayList<MyShouRuBean> list, int num) {
        this.presenter.handler.post(new ShouRuResultTask(this, num, list));
    }
}
