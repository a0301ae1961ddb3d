/*
 * Shows a loaded income list on the main thread, calling showList before adjusting the panels in
 * both branches. Only the count decides the empty panel, not the list's size: num 0 with a
 * non-empty list still shows the empty panel, and num 5 with an empty list hides it.
 */
package com.example.litiantc_android.presenter;

import java.util.ArrayList;

class ShouRuResultTask implements Runnable {
    final ShouRuListCallback callback;
    final ArrayList list;
    final int num;

    ShouRuResultTask(ShouRuListCallback callback, int num, ArrayList list) {
        this.callback = callback;
        this.num = num;
        this.list = list;
    }

    @Override
    public void run() {
        // A count of 0 ends with showEmptyPanel then hideLoadingPanel. Any other count, negatives
        // included, calls hideEmptyPanel instead.
        if (this.num == 0) {
            this.callback.presenter.view.showList(list,num);
            this.callback.presenter.view.showEmptyPanel();
            this.callback.presenter.view.hideLoadingPanel();
            return;
        }
        this.callback.presenter.view.showList(list,num);
        this.callback.presenter.view.hideEmptyPanel();
        this.callback.presenter.view.hideLoadingPanel();
    }
}
