/*
 * Posted to Dqje_TxJl's handler by WithdrawRecordCallback.onParseError. It shows only the toast;
 * the loading and no-records panels keep whatever state they had.
 */
package com.example.litiantc_android;

import android.widget.Toast;

/**
 * Shows the JSON error string as a short toast on the record page.
 */
class TxJlJsonErrorRunnable implements Runnable
{
    final WithdrawRecordCallback outer;

    TxJlJsonErrorRunnable(WithdrawRecordCallback callback)
    {
        outer=callback;
    }

    @Override
    public void run()
    {
        AppHelper.showToast(outer.activity. getApplicationContext(),outer.activity. getResources().getString(R.string.JSON_ERR), Toast.LENGTH_SHORT);

    }
}
