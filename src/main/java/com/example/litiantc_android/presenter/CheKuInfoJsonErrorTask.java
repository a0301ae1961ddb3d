/*
 * Runnable for a parse failure of the CheKu info load. It shows JSON_ERR through the presenter's
 * view with code 0, reading the text from the presenter's context when it runs.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class CheKuInfoJsonErrorTask implements Runnable{

    final  CheKuCallback callback;

    CheKuInfoJsonErrorTask(CheKuCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        // Same as the network case, with JSON_ERR.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.JSON_ERR),0);
    }
}
