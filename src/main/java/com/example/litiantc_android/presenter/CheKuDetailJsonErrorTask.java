/*
 * Runs on the main thread after a parse failure and shows the JSON_ERR string through the detail
 * view's showError with code 0.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class CheKuDetailJsonErrorTask implements Runnable{

    final  CheKuDetailCallback callback;

    CheKuDetailJsonErrorTask(CheKuDetailCallback callback){
        this.callback = callback;

    }
    @Override
    public void run() {

        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.JSON_ERR),0);
    }
}
