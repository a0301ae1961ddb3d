package com.example.litiantc_android;

import java.util.ArrayList;
import java.util.HashMap;

import com.example.litiantc_android.webservice.RechargeListCallback;

/**
 * Relays the outcome of a recharge-list request onto the Dqje_Czjl handler, where a Runnable
 * handles each case: a network error, a parsed list, or a JSON parse error. The status argument is
 * not used.
 */
class RecordCallback implements RechargeListCallback {
	final Dqje_Czjl activity;

	RecordCallback(Dqje_Czjl activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.handler.post(new RecordErrorRunnable(this));
	}

	@Override
	public void onResult(ArrayList<HashMap<String, String>> dataList,
			String status) {
		activity.handler.post(new RecordListUpdateRunnable(this, dataList));
	}

	@Override
	public void onParseError() {
		activity.handler.post(new RecordJsonErrorRunnable(this));
	}

}
