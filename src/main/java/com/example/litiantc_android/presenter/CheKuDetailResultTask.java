/*
 * Delivers a loaded detail to the view on the main thread. A null bean is not filtered out: both
 * branches of run call showCheKuInfo with the same bean and message, so the view must accept null.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.CheKuBean;

class CheKuDetailResultTask implements Runnable{
    final CheKuDetailCallback callback;
    final CheKuBean cheKu;
    final String msg;

    CheKuDetailResultTask(CheKuDetailCallback callback,CheKuBean cheKu,String msg) {
        this.callback = callback;
        this.cheKu=cheKu;
        this.msg=msg;
    }

    @Override
    public void run() {
        if (cheKu==null){
            this.callback.presenter.view.showCheKuInfo(cheKu,this.msg);
            return;
        }
        this.callback.presenter.view.showCheKuInfo(cheKu,this.msg);
    }
}
