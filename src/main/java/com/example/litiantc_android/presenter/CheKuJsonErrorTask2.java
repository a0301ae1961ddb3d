package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class CheKuJsonErrorTask2 implements Runnable{

    final  CheKuCallback callback;

    CheKuJsonErrorTask2(CheKuCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        // Same as the network case, with JSON_ERR.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.JSON_ERR),0);
    }
}
