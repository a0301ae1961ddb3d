/*
 * Shows the networkerr string as a short toast, reaching Dqje_Tx through TxSubmitCallback and then
 * TxSubmitClickListener.
 */
package com.example.litiantc_android;

import android.widget.Toast;

class TxNetworkErrorRunnable implements Runnable {
	final TxSubmitCallback owner;

	TxNetworkErrorRunnable(TxSubmitCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AppHelper.showToast(
				owner.owner.activity.getApplicationContext(),
				owner.owner.activity.getResources().getString(R.string.networkerr),
				Toast.LENGTH_SHORT);
	}

}
