/*
 * Relays the outcome of a recharge-list request onto the Dqje_Cwbb handler, where a Runnable
 * handles each case: a network error, a parsed list, or a JSON parse error. The status argument is
 * not used.
 */
package com.example.litiantc_android;

import java.util.ArrayList;
import java.util.HashMap;

import com.example.litiantc_android.webservice.RechargeListCallback;

class ListLoadCallback implements RechargeListCallback {
	final Dqje_Cwbb activity;

	ListLoadCallback(Dqje_Cwbb activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.handler.post(new NetworkErrorRunnable(this));
	}

	@Override
	public void onResult(ArrayList<HashMap<String, String>> dataList,
			String status) {
		activity.handler.post(new CwbbListUpdater(this, dataList));
	}

	@Override
	public void onParseError() {
		activity.handler.post(new CwbbJsonErrorRunnable(this));
	}

}
