/*
 * Loads one CheKu record for a detail screen. loadCheKuDetail reads the id from the view at call
 * time and hands it to ChekuApi with a new CheKuDetailCallback. The result tasks later reach back
 * through the package-visible context, view and handler fields.
 */
package com.example.litiantc_android.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.c.CheKuDetailView;
import com.example.litiantc_android.webservice.ChekuApi;

public class CheKuDetailPresenter {
    Context context=null;
    CheKuDetailView view=null;
    private ChekuApi service=null;
    Handler handler=null;
    public CheKuDetailPresenter(Context context,CheKuDetailView view){
        this.context=context;
        this.view=view;
        this.service=new ChekuApi();
        this.handler=new Handler(Looper.getMainLooper());

    }
    public void loadCheKuDetail() {

        String id=view.getInput();
        service.getCheKu(id,new CheKuDetailCallback(this));
    }
}
