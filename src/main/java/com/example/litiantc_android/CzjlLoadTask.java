/*
 * Fetches the current user's recharge records from the SOAP method MyCzjl with type "充值" and
 * reports to the activity's handler by message code. A call or JSON failure sends 200 with a "msg"
 * string, an empty reply sends 4, and a parsed list sends 1. CzjlMessageHandler reads these codes.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Message;

import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

class CzjlLoadTask implements Runnable {
	final Dqje_Czjl activity;
	
	CzjlLoadTask(Dqje_Czjl activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		String soapMethod = "MyCzjl";
		SoapObject request = new SoapObject(AppHelper.namespace, soapMethod);

		request.addProperty("hyx", AppHelper.getUser(activity.getApplicationContext()).getUserid());
		request.addProperty("cwlx", "充值");
		String result = null;
		try {
			result = AppHelper.callSoap(request, soapMethod);
		} catch (Exception e) {
			Message errorMessage = new Message();
			errorMessage.what = 200;
			Bundle errorData = new Bundle();
			errorData.putString("msg",
					activity.getResources().getString(R.string.networkerr));
			errorMessage.setData(errorData);
			activity.handler.sendMessage(errorMessage);
			e.printStackTrace();
		}
		// After a failed call, result is still null, so the handler receives the 200 error message
		// followed by the 4 empty message.
		if (result == null || result.equals("")) {
			Message emptyMessage = new Message();
			emptyMessage.what = 4;
			activity.handler.sendMessage(emptyMessage);
		} else {
			try {
				// dataList is assigned before code 1 is sent, so the handler binds the new list.
				activity.dataList = AppHelper.parseRechargeList(result);
			} catch (JSONException e) {
				Message jsonErrorMessage = new Message();
				jsonErrorMessage.what = 200;
				Bundle jsonErrorData = new Bundle();
				jsonErrorData.putString("msg",
						activity.getResources().getString(R.string.JSON_ERR));
				jsonErrorMessage.setData(jsonErrorData);
				activity.handler.sendMessage(jsonErrorMessage);
				e.printStackTrace();
				// Returning skips code 1, so no adapter is built after a parse failure.
				return;
			}
			Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}
	}

}
