/*
 * Asks WeChat Pay for the status of the activity's current order ddh. It builds the request pairs,
 * signs them with buildSign, appends the sign, turns them into XML and posts them to the
 * orderquery endpoint. The XML reply is parsed into a map. Only a reply whose return_code,
 * result_code and trade_state are all SUCCESS leads to submission, and that happens through
 * MarkPaidSuccessTask posted to the activity's handler. Empty replies, unparsable replies and
 * request errors post toast tasks the same way. CLOSED acts on the activity in place, and the
 * other trade states are only logged.
 */
package com.example.litiantc_android.wxapi;

import android.util.Log;
import android.widget.Toast;

import com.example.litiantc_android.AppHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

class WechatOrderQueryTask implements Runnable {
    final WXPayEntryActivity activity;

    WechatOrderQueryTask(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }

    @Override
	public void run() {
    		Log.e(WXPayEntryActivity.class.getName(), "");	
    		List<NameValuePair> reqPairs = new ArrayList<NameValuePair>();
    		reqPairs.add(new BasicNameValuePair("appid", ""));
    		reqPairs.add(new BasicNameValuePair("", ""));
    		reqPairs.add(new BasicNameValuePair("nonce_str", activity.randomNonce()));	
    		reqPairs.add(new BasicNameValuePair("out_trade_no", activity.ddh));
    		// The sign covers only the pairs added so far, so any new request field must be added
    		// before this call, and sign must go in last.
    		String sign = activity.buildSign(reqPairs, "");
    		reqPairs.add(new BasicNameValuePair("sign", sign));	
    		Log.e(WXPayEntryActivity.class.getName(), ""+activity.ddh);
    		String reqXml = activity.buildXml(reqPairs);  
    		try{
	    		// ISO8859-1 maps each byte of the default-charset XML to one char in 0–255; this
	    		// conversion is what can throw the UnsupportedEncodingException handled below.
	    		byte[] bytes = HttpPoster.post("https://api.mch.weixin.qq.com/pay/orderquery", new String(reqXml.getBytes(), "ISO8859-1"));
	    		Log.e(WXPayEntryActivity.class.getName(), "");
				if (bytes != null && bytes.length > 0) {//返回的数据不为空 
					String returnXmlString = new String(bytes);	
					// respMap stays null if parseXml throws, which leads to the ShowQueryFailTask
					// branch rather than an exception.
					Map<String, String> respMap = null;
					try {
						respMap = activity.parseXml(returnXmlString);
						Log.e(WXPayEntryActivity.class.getName(), "");
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					} catch (IOException e) {
						Log.e(WXPayEntryActivity.class.getName(), "");
						e.printStackTrace();
					}	
					if (respMap != null) {
						String returnCode = respMap.get("return_code");
						String returnInfo = respMap.get("return_msg");
						Log.e(WXPayEntryActivity.class.getName(), ""+returnCode);
						// result_code, err_code and trade_state are read only when return_code is
						// SUCCESS; otherwise return_msg is just logged.
						if (returnCode.equals("SUCCESS")) {			
							String resultCode = respMap.get("result_code");
							String errCode = respMap.get("err_code");
							String errCodeDescription = respMap.get("err_code_des");
							Log.e(WXPayEntryActivity.class.getName(), ""+resultCode);
							Log.e(WXPayEntryActivity.class.getName(), ""+errCodeDescription+"--"+errCode);
							if (resultCode.equals("SUCCESS")) {
								String trade_state = respMap.get("trade_state");
								if(trade_state.equals("SUCCESS")){
									Log.e(WXPayEntryActivity.class.getName(), "查询订单-result_code:SUCCESS"+"SUCCESS"+"SUCCESS"+resultCode);	
									// Submission is handed to MarkPaidSuccessTask on the handler
									// instead of done here; its is_zf_suff check keeps a later
									// SUCCESS reply from submitting the same order again.
									activity.handler.post(new MarkPaidSuccessTask(this));																	
								}else if(trade_state.equals("REFUND")){
									// REFUND, NOTPAY, REVOKED, USERPAYING, PAYERROR and any
									// unlisted state are only logged, so the pay button keeps
									// whatever state it has.
									Log.e(WXPayEntryActivity.class.getName(), "");	
								}else if(trade_state.equals("NOTPAY")){
									Log.e(WXPayEntryActivity.class.getName(), "");	
								}else if(trade_state.equals("CLOSED")){
									//订单已经关闭
									AppHelper.showToast(activity, "交易状态已关闭,请重新下单!",Toast.LENGTH_SHORT);
									// Unlike the SUCCESS branch, this one calls the activity
									// directly instead of posting to the handler.
									activity.finish();									
					        		activity.setPayEnabled(true);
								}else if(trade_state.equals("REVOKED")){
									Log.e(WXPayEntryActivity.class.getName(), "查询订单-已撤销");	
								}else if(trade_state.equals("USERPAYING")){
									Log.e(WXPayEntryActivity.class.getName(), "");	
								}else if(trade_state.equals("PAYERROR")){
									Log.e(WXPayEntryActivity.class.getName(), "");	
								}
							}
						}else{							
							Log.e(WXPayEntryActivity.class.getName(), ""+returnInfo);	
						}					
					} else {
						Log.e(WXPayEntryActivity.class.getName(), "");	
						activity.handler.post(new ShowQueryFailTask(this));
					}
				}else{
					activity.handler.post(new ShowQueryEmptyTask(this));
				}
	    	} catch (UnsupportedEncodingException e) {
	    		// The encoding and protocol failures only post toast tasks; neither changes the
	    		// pay button or the order.
	    		Log.e(WXPayEntryActivity.class.getName(), "");		    		
	    		activity.handler.post(new ShowNetworkFailTask(this));
	    		e.printStackTrace();	    		
	        } catch (ClientProtocolException e) {
	        	Log.e(WXPayEntryActivity.class.getName(), "");
				activity.handler.post(new ShowQueryErrorTask(this));
				e.printStackTrace();	
	        } catch (IOException e) {
	        	Log.e(WXPayEntryActivity.class.getName(), "");	
	        	activity.handler.post(new ShowQueryIoErrorTask(this));	
	        	e.printStackTrace();		
	        }
    }
}
