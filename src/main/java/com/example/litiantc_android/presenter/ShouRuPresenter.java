/*
 * Loads the user's income list. loadShouRu reads the current keyword from the view at call time
 * and passes it to UserDao with a new ShouRuListCallback. That callback's tasks then drive the
 * MyShouRuView panels through this presenter's handler.
 */
package com.example.litiantc_android.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.c.MyShouRuView;
import com.example.litiantc_android.webservice.UserDao;

public class ShouRuPresenter {
    private UserDao service=null;
    MyShouRuView view=null;
    Handler handler=null;
    Context context=null;
    public ShouRuPresenter(Context context, MyShouRuView view){
        this.context=context;
        this.handler=new Handler(Looper.getMainLooper());
        this.view=view;
        this.service=new UserDao();
    }
    public void loadShouRu(){
        service.loadIncomeList(view.getKeyword(), new ShouRuListCallback(this));

    }
}
