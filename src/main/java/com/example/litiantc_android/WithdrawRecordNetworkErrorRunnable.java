/*
 * Posted to Dqje_TxJl's handler by WithdrawRecordCallback.onError. The text is read from the
 * page's resources when the runnable runs, and the toast uses the application context.
 */
package com.example.litiantc_android;

import android.widget.Toast;

/**
 * Shows the network error string as a short toast on the record page.
 */
class WithdrawRecordNetworkErrorRunnable implements Runnable
{

    final WithdrawRecordCallback outer;

    WithdrawRecordNetworkErrorRunnable(WithdrawRecordCallback callback)
    {
        this.outer = callback;
    }

    @Override
    public void run()
    {
        AppHelper.showToast(outer.activity. getApplicationContext(),outer.activity. getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT);
    }
}
