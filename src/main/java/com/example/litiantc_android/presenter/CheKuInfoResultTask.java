/*
 * Carries the bean and message from a CheKuCallback reply and, when run, passes both to the
 * presenter's view through showCheKuInfo.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.CheKuBean;

class CheKuInfoResultTask implements Runnable{
    final CheKuCallback callback;
    final CheKuBean cheKu;
    final String msg;

    CheKuInfoResultTask(CheKuCallback callback, CheKuBean cheKu, String message) {
        this.callback = callback;
        this.cheKu=cheKu;
        this.msg=message;
    }

    @Override
    public void run() {
        // A null bean drops the message too, and the view gets no call at all.
        if (cheKu!=null){
            this.callback.presenter.view.showCheKuInfo(cheKu,msg);
        }
    }
}
