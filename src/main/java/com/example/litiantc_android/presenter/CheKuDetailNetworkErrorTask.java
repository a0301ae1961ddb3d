/*
 * Main-thread task for a failed detail request: it reads the networkerr string from the
 * presenter's context and passes it to showError with code 0.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class CheKuDetailNetworkErrorTask implements Runnable{
    final CheKuDetailCallback callback;

    CheKuDetailNetworkErrorTask(CheKuDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.networkerr), 0);

    }
}
