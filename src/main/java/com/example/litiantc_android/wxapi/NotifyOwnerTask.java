/*
 * Sends a Channel_Msg SOAP request to the user whose id is the activity's cheKuBean.getHyh(). The
 * request carries a fixed title and a message built from the bean's fields. The reply is not read,
 * and a failure is only printed.
 */
package com.example.litiantc_android.wxapi;

import com.example.litiantc_android.AppHelper;

class NotifyOwnerTask implements Runnable {
    final WXPayEntryActivity activity;

    NotifyOwnerTask(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }
    
    @Override
	public void run() {
		org.ksoap2.serialization.SoapObject request = new org.ksoap2.serialization.SoapObject(AppHelper.namespace, "Channel_Msg");
		request.addProperty("uid",activity.cheKuBean.getHyh());
		request.addProperty("title","您的车库已被下单");
		// getSf, getCs, getXq and getCkbh are joined with no separator. The leading empty string
		// forces string concatenation whatever the getters return.
		request.addProperty("msg",""+activity.cheKuBean.getSf()+activity.cheKuBean.getCs()+activity.cheKuBean.getXq()+""+activity.cheKuBean.getCkbh());
		try {
			AppHelper.callSoap(request, "Channel_Msg");			 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
