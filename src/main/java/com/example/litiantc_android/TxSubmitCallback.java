/*
 * Relays the withdrawal request's outcome onto the Dqje_Tx handler. A network error, a parse
 * error, or a result flag with its message each goes to its own Runnable.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.webservice.GenericResultCallback;

class TxSubmitCallback implements GenericResultCallback {
	final TxSubmitClickListener owner;

	TxSubmitCallback(TxSubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onError() {
		owner.activity.handler.post(new TxNetworkErrorRunnable(this));
	}

	@Override
	public void onResult(boolean result, String message) {
		owner.activity.handler.post(new TxResultRunnable(this, result, message));
	}

	@Override
	public void onParseError() {
		owner.activity.handler.post(new TxJsonErrorRunnable(this));
	}

}
