/*
 * Loads the ShouRu list for one CheKu id. loadCheKuShouRu passes the caller's id to ChekuApi with
 * a new CheKuShouRuCallback. Its tasks then read this presenter's view, context and handler fields
 * directly, so those fields must stay package-visible.
 */
package com.example.litiantc_android.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.c.CheKuShouRuView;
import com.example.litiantc_android.webservice.ChekuApi;

public class CheKuShouRuPresenter {
    private ChekuApi service=null;
    CheKuShouRuView view=null;
    Handler handler=null;
    Context context=null;
    public CheKuShouRuPresenter(Context context, CheKuShouRuView view){
        this.context=context;
        this.handler=new Handler(Looper.getMainLooper());
        this.view=view;
        this.service=new ChekuApi();
    }
    public void loadCheKuShouRu(String id){
        service.getCheKuShouRuList(id,new CheKuShouRuCallback(this));

    }
}
