package com.example.litiantc_android.wxapi;

import com.example.litiantc_android.AppHelper;

class QueryChannelMsgTask implements Runnable {
    final WXPayEntryActivity activity;

    QueryChannelMsgTask(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }
    
    @Override
	public void run() {
		org.ksoap2.serialization.SoapObject request = new org.ksoap2.serialization.SoapObject(AppHelper.apiBaseUrl, "Channel_Msg");
		request.b("uid",activity.selectedStore.getHyh());
		request.b("title","您的车库已被下单");
		request.b("msg",""+activity.selectedStore.getSf()+activity.selectedStore.getCs()+activity.selectedStore.getXq()+""+activity.selectedStore.getCkbh());
		try {
			AppHelper.callSoap(request, "Channel_Msg");			 
		} catch (Exception e) {
			
		}
	}
}
