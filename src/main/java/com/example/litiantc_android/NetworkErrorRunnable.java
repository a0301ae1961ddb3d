/*
 * Shows the networkerr string as a short toast, using the Dqje_Cwbb activity reached through the
 * ListLoadCallback that posted this Runnable.
 */
package com.example.litiantc_android;

import android.widget.Toast;

class NetworkErrorRunnable implements Runnable {
	final ListLoadCallback owner;

	NetworkErrorRunnable(ListLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(
				owner.activity.getApplicationContext(),
				owner.activity.getResources().getString(R.string.networkerr),
				Toast.LENGTH_SHORT).show();
	}

}
