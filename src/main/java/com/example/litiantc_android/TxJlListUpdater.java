/*
 * Runs on Dqje_TxJl's handler with the list that WithdrawRecordCallback received. A non-null list
 * is stored as the page's records and bound to listView through a SimpleAdapter over txjl_item. A
 * null list shows the no-records panel instead. In both cases the loading panel is hidden.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

//Shows the loaded withdrawal records in the list
class TxJlListUpdater implements Runnable
{
    final WithdrawRecordCallback outer;
    /**
     * Elements are expected to be HashMap<String, String> rows, as the adapter needs.
     */
    final ArrayList list;

    TxJlListUpdater(WithdrawRecordCallback callback, ArrayList list)
    {
        outer = callback;
        this.list = list;
    }

    @Override
    public void run()
    {
        // Only a null list shows the no-records panel. An empty list gives an empty adapter
        // instead.
        if(list!=null)
        {
            // Kept on the page so the adapter and later handler messages use the same list.
            outer.activity.records =list;
            // Keys map to view ids by position, so both arrays must keep the same order and
            // length.
            String[] from = new String[] {"shzt", "dd_id", "fksj",  "fkje"};
            // Row key shzt fills dqje_txjl_shzt, dd_id fills dqje_txjl_txdd, fksj fills
            // dqje_txjl_txsj and fkje fills dqje_txjl_txje. SimpleAdapter shows empty text where a
            // row lacks a key.
            int[] to    = new int[] {R.id.dqje_txjl_shzt, R.id.dqje_txjl_txdd, R.id.dqje_txjl_txsj,  R.id.dqje_txjl_txje};
            SimpleAdapter adapter = new SimpleAdapter(outer.activity. getApplicationContext(), outer.activity. records, R.layout.txjl_item, from, to);
            LinearLayout lin_loading= (LinearLayout) outer.activity.findViewById(R.id.dqje_txjl_lood_lin);
            lin_loading.setVisibility(View.GONE);
            outer.activity. listView.setAdapter(adapter);
        }
        else
        {
            outer.activity. findViewById(R.id.dqje_txjl_not_info_lin). setVisibility(View.VISIBLE);
            LinearLayout lin_loading= (LinearLayout)outer.activity. findViewById(R.id.dqje_txjl_lood_lin);
            lin_loading. setVisibility(View.GONE);

        }
    }
}
