/*
 * Starts a CheKu load by id and passes the presenter itself to a new CheKuCallback on each call,
 * so overlapping loads each post their own outcome to the shared handler.
 */
package com.example.litiantc_android.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.c.CheKuInfoView;
import com.example.litiantc_android.webservice.ChekuApi;

/**
 * Presenter for a single CheKu item. Every outcome reaches the CheKuInfoView through
 * CheKuCallback.
 */
public class CheKuPresenter {
    private ChekuApi service=null;
    CheKuInfoView view=null;
    Handler handler=null;
    Context context=null;
    public CheKuPresenter(Context context, CheKuInfoView view){
        this.context=context;
        this.view=view;
        // The handler is bound to the main looper, so tasks posted by CheKuCallback run on the UI
        // thread whatever thread builds the presenter.
        handler=new Handler(Looper.getMainLooper());
        service=new ChekuApi();
    }
    public void loadCheKu(String id){
        service.getCheKu(id, new CheKuCallback(this));
    }
}
