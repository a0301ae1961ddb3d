/*
 * Callback for Dqje_TxJl's withdrawal record request. Network errors go to
 * WithdrawRecordNetworkErrorRunnable, parse errors to TxJlJsonErrorRunnable, and the row list to
 * TxJlListUpdater. The raw reply text in original is not passed on.
 */
package com.example.litiantc_android;

import java.util.ArrayList;
import java.util.HashMap;

import com.example.litiantc_android.webservice.MapListCallback;

/**
 * Every result is posted to the page handler, so views are only touched on that handler's thread.
 */
class WithdrawRecordCallback implements MapListCallback
{

    final Dqje_TxJl activity;

    WithdrawRecordCallback(Dqje_TxJl activity)
    {
        this.activity=activity;
    }

    @Override
    public void onError()
    {
        activity.handler.post(new WithdrawRecordNetworkErrorRunnable(this));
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
