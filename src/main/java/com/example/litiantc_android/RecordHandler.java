/*
 * Updates the withdrawal record screen from messages on the thread this handler belongs to. what 1
 * binds the activity's records to the list view, what 4 shows the no-records panel, and what 200
 * toasts the text under "msg". Codes 1 and 4 also hide the loading panel; 200 leaves it as it is,
 * and other codes are ignored.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

//Handles the withdrawal record messages and updates the page
class RecordHandler extends Handler
{
    final Dqje_TxJl activity;

    RecordHandler(Dqje_TxJl activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);
        switch (msg.what){
            case 1:
                // Same key-to-view mapping as TxJlListUpdater. Keep both in the same order.
                String[] from = new String[] {"shzt", "dd_id", "fksj",  "fkje"};
                // Paired by index: shzt fills dqje_txjl_shzt, dd_id fills dqje_txjl_txdd, fksj the
                // time view and fkje the amount view.
                int[] to    = new int[] {R.id.dqje_txjl_shzt, R.id.dqje_txjl_txdd, R.id.dqje_txjl_txsj,  R.id.dqje_txjl_txje};
                // The adapter holds activity.records itself, so rows come from whatever that list
                // contains when the list view draws.
                SimpleAdapter adapter = new SimpleAdapter(activity.getApplicationContext(), activity. records, R.layout.txjl_item, from, to);
                LinearLayout lin_loading= (LinearLayout)activity. findViewById(R.id.dqje_txjl_lood_lin);
                lin_loading.setVisibility(View.GONE);
                activity. listView.setAdapter(adapter);
                break;
            case 4:
                activity.findViewById(R.id.dqje_txjl_not_info_lin). setVisibility(View.VISIBLE);
                LinearLayout lin_loading1= (LinearLayout)activity. findViewById(R.id.dqje_txjl_lood_lin);
                lin_loading1. setVisibility(View.GONE);
                break;
            case 200:
                Bundle bundle=msg.getData();
                Toast.makeText(activity,bundle.getString("msg"),Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
