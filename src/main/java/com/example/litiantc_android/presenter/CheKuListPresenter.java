package com.example.litiantc_android.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.c.FormView;
import com.example.litiantc_android.webservice.ChekuApi;

/**
 * One presenter serves the list load, the delete and the on/off-shelf update. All results come back
 * through tasks posted to this handler.
 */
public class CheKuListPresenter {
    private ChekuApi service;
    Context context;
    FormView view=null;
    Handler handler;
    public CheKuListPresenter(Context context,FormView view){
        this.context=context;
        this.view=view;
        service=new ChekuApi();
        handler=new Handler(Looper.getMainLooper());
    }


    public void loadCheKuList(){
        // The query is read from the view on each call and is not stored.
        service.getCheKuList(view.getInput(),new CheKuListCallback(this));
    }

    public void deleteCheKu(String id) {
        service.deleteCheKu(id,null,new DeleteCallback(this));

    }
    public void updateSjxj(String id, String sjxj, ResultListener listener){
        // Each call gets its own SjxjCallback, so every submission reports only to the listener
        // passed with it.
        service.submitSjxjUpdate(id, sjxj, new SjxjCallback(this, listener));
    }
}
