/*
 * Applies a recharge-list result to the Dqje_Czjl screen. A null list shows the no-records panel.
 * Any other list is stored on the activity and bound through a SimpleAdapter. The loading panel is
 * hidden in both cases.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

class RecordListUpdateRunnable implements Runnable {
	final RecordCallback owner;
	final ArrayList dataList;

	RecordListUpdateRunnable(RecordCallback owner, ArrayList dataList) {
		this.owner = owner;
		this.dataList = dataList;
	}

	@Override
	public void run() {
		// Only null counts as no data, so an empty list is bound as an empty list and leaves the
		// no-records panel hidden.
		if (dataList == null) {
			owner.activity.findViewById(R.id.dqje_czjl_not_info_lin)
					.setVisibility(View.VISIBLE);
			((LinearLayout) owner.activity.findViewById(R.id.dqje_czjl_lood_lin))
					.setVisibility(View.GONE);
		} else {
			// The adapter below is built from activity.dataList, which is the list stored here.
			owner.activity.dataList = dataList;
			String[] from = { "dd_id", "fksj", "fkfs", "fkje" };
			int[] to = { R.id.dqje_czjl_ddid, R.id.dqje_czjl_czsj,
					R.id.dqje_czjl_czfs, R.id.dqje_czjl_czje };

			SimpleAdapter listItemAdapter = new SimpleAdapter(
					owner.activity.getApplicationContext(), owner.activity.dataList,
					R.layout.czjl_item, from, to);
			((LinearLayout) owner.activity.findViewById(R.id.dqje_czjl_lood_lin))
					.setVisibility(View.GONE);
			owner.activity.listView.setAdapter(listItemAdapter);
		}
	}

}
