/*
 * Applies a finished CheKu list load to the presenter's view, which it reaches through
 * callback.presenter.view. A missing result switches the view to its empty panel. A real list is
 * shown with its count and the empty panel is hidden. Both paths end by hiding the loading panel.
 */
package com.example.litiantc_android.presenter;

import java.util.ArrayList;

class CheKuListResultTask implements Runnable {
    final CheKuListCallback callback;
    final ArrayList list;
    final int num;

    CheKuListResultTask(CheKuListCallback callback, ArrayList list, int num) {
        this.callback = callback;
        this.list = list;
        this.num = num;
    }

    @Override
    public void run() {
        // A null list and a count of -1 are treated alike. The view gets showList(null, -1), and
        // reset() is skipped.
        if (this.list == null || this.num == -1) {
            this.callback.presenter.view.showList(null,-1);
            this.callback.presenter.view.showEmptyPanel();
            this.callback.presenter.view.hideLoadingPanel();
            return;
        }
        // On the normal path the count is passed through unchanged, and reset() runs before
        // hideLoadingPanel().
        this.callback.presenter.view.showList(list,num);
        // Hiding the empty panel clears one left behind by an earlier failed load.
        this.callback.presenter.view.hideEmptyPanel();
        this.callback.presenter.view.hideLoadingPanel();
    }
}
