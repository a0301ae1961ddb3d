package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Message;

import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

/**
 * Fetches recharge records over SOAP and reports through activity.handler with what 200, 4 or 1.
 */
class CzjlLoadTask implements Runnable {
	final Dqje_Czjl activity;
	
	CzjlLoadTask(Dqje_Czjl activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		String wsdlUrl = AppHelper.namespace;
		String soapMethod = "MyCzjl";
		SoapObject r = new SoapObject(wsdlUrl, soapMethod);

		// Filters by the current user's id, with cwlx set to 充值.
		r.addProperty("hyx", AppHelper.getUser(activity.getApplicationContext()).getUserid());
		r.addProperty("cwlx", "充值");
		String result = null;
		try {
			result = AppHelper.callSoap(r, soapMethod);
		} catch (Exception e) {
			Message messageddd = new Message();
			messageddd.what = 200;
			Bundle datas = new Bundle();
			datas.putString("msg",
					activity.getResources().getString(R.string.networkerr));
			messageddd.setData(datas);
			messageddd.what = 200;
			activity.handler.sendMessage(messageddd);
			e.printStackTrace();
		}
		// A null or empty reply shows the empty view. Anything else is parsed into
		// activity.dataList before what 1 is sent, so the handler sees the list.
		if (result == null || result.equals("")) {
			Message messages = new Message();
			messages.what = 4;
			activity.handler.sendMessage(messages);
		} else {
			try {
				activity.dataList = AppHelper.parseRechargeList(result);
			} catch (JSONException e) {
				Message messagej = new Message();
				messagej.what = 200;
				Bundle dataj = new Bundle();
				dataj.putString("msg",
						activity.getResources().getString(R.string.JSON_ERR));
				messagej.setData(dataj);
				activity.handler.sendMessage(messagej);
				e.printStackTrace();
				return;
			}
			Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}
	}

}
