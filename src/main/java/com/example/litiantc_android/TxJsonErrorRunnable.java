/*
 * Shows the JSON_ERR string as a short toast, reaching Dqje_Tx through TxSubmitCallback and then
 * TxSubmitClickListener.
 */
package com.example.litiantc_android;

import android.widget.Toast;

class TxJsonErrorRunnable implements Runnable {
	final TxSubmitCallback owner;

	TxJsonErrorRunnable(TxSubmitCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AppHelper.showToast(
				owner.owner.activity.getApplicationContext(),
				owner.owner.activity.getResources().getString(R.string.JSON_ERR),
				Toast.LENGTH_SHORT);
	}

}
