package com.example.litiantc_android;

import java.util.ArrayList;
import java.util.HashMap;

import com.example.litiantc_android.webservice.MapListCallback;

/**
 * Every result is posted to the page handler, so views are only touched on that handler's thread.
 */
class RecordCallback2 implements MapListCallback
{

    final Dqje_TxJl activity;

    RecordCallback2(Dqje_TxJl inner)
    {
        activity=inner;
    }

    @Override
    public void onError()
    {
        activity.handler.post(new NetworkErrorRunnable2(this));
    }

    @Override
    public void onResult(ArrayList<HashMap<String, String>> list, String original)
    {
        activity.handler.post(new TxJlListUpdater(this,list));
    }

    @Override
    public void onParseError() {
        activity.handler.post(new TxJlJsonErrorRunnable(this));

    }


}
