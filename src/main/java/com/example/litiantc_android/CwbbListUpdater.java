/*
 * Sets the list screen's adapter and its loading and empty-state views from the list it was built
 * with. It touches views, so it has to run on the UI thread.
 */
package com.example.litiantc_android;

import android.view.View;

import java.util.ArrayList;

/**
 * Applies a loaded list to the screen.
 */
class CwbbListUpdater implements Runnable {
	final ListLoadCallback owner;

	final ArrayList dataList;

	CwbbListUpdater(ListLoadCallback owner, ArrayList dataList) {
		this.owner = owner;
		this.dataList = dataList;
	}

	@Override
	public void run() {
		// A null list clears the adapter and shows the empty-state view in place of the loading
		// view.
		if (dataList == null) {
			// Clearing the adapter removes any rows left from an earlier load.
			owner.activity.listView.setAdapter(null);
			owner.activity.findViewById(R.id.dqje_cwbb_lood_lin).setVisibility(
					View.GONE);
			owner.activity.findViewById(R.id.dqje_cwbb_not_info_lin)
					.setVisibility(View.VISIBLE);
		} else {
			// A non-null list, even an empty one, hides both the loading and the empty-state
			// views.
			owner.activity.listView.setAdapter(null);
			owner.activity.listView.setAdapter(new RecordAdapter(owner.activity,
					owner.activity.getApplicationContext(), dataList));
			owner.activity.findViewById(R.id.dqje_cwbb_lood_lin).setVisibility(
					View.GONE);
			owner.activity.findViewById(R.id.dqje_cwbb_not_info_lin)
					.setVisibility(View.GONE);
		}
	}

}
