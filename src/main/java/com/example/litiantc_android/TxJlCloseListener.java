/*
 * Click handler on Dqje_TxJl that calls finish on the page it was built with and takes no other
 * step.
 */
package com.example.litiantc_android;

import android.view.View;

/**
 * Finishing returns to the screen that opened the record page.
 */
class TxJlCloseListener implements View.OnClickListener {

    final Dqje_TxJl activity;

    TxJlCloseListener(Dqje_TxJl activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
