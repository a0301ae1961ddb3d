package com.example.litiantc_android;

import android.widget.Toast;

/**
 * Shows the network error string as a short toast on the record page.
 */
class NetworkErrorRunnable2 implements Runnable
{

    final RecordCallback2 outer;

    NetworkErrorRunnable2(RecordCallback2 callback)
    {
        this.outer = callback;
    }

    @Override
    public void run()
    {
        AppHelper.showToast(outer.activity. getApplicationContext(),outer.activity. getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT);
    }
}
