/*
 * Runnable built around a CheKuCallback that reports a failed info request through
 * callback.presenter.view, looking up networkerr in presenter.context when it runs.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class CheKuInfoNetworkErrorTask implements Runnable{
    final CheKuCallback callback;

    CheKuInfoNetworkErrorTask(CheKuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Shows the error text only, with code 0. Nothing else on the view changes.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.networkerr),0);
    }
}
