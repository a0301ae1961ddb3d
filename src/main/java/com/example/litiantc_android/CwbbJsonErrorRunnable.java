/*
 * Reaches the list screen through owner.activity. It hides the loading view and shows the
 * empty-state view just as CwbbListUpdater does for a null list, so both failures end in the same
 * state.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.Toast;

/**
 * On a parse error, shows a toast and replaces the loading view with the empty-state view.
 */
class CwbbJsonErrorRunnable implements Runnable {
	final ListLoadCallback owner;

	CwbbJsonErrorRunnable(ListLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(owner.activity.getApplicationContext(),
				owner.activity.getResources().getString(R.string.JSON_ERR),
				Toast.LENGTH_SHORT).show();
		owner.activity.findViewById(R.id.dqje_cwbb_lood_lin).setVisibility(
				View.GONE);
		owner.activity.findViewById(R.id.dqje_cwbb_not_info_lin)
				.setVisibility(View.VISIBLE);
	}

}
