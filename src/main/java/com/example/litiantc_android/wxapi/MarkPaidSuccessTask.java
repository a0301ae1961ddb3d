/*
 * Confirms a WeChat order that a query reported as paid, and submits it only if the activity's
 * is_zf_suff flag is still false, setting the flag first.
 */
package com.example.litiantc_android.wxapi;

import android.util.Log;
import android.widget.Toast;

import com.example.litiantc_android.AppHelper;

class MarkPaidSuccessTask implements Runnable {
	final WechatOrderQueryTask owner;

    MarkPaidSuccessTask(WechatOrderQueryTask wechatOrderQueryTask) {
        owner = wechatOrderQueryTask;
    }
    
    @Override
    public void run() {
    	// The check and the set of is_zf_suff happen under the handler's lock, so two such tasks
    	// cannot both see false and both call submitOrder.
    	synchronized(owner.activity.handler){
    		Log.e(WXPayEntryActivity.class.getName(), "");
    		Log.e(WXPayEntryActivity.class.getName(), "查询订单-result_code:is_zf_suff："+owner.activity.is_zf_suff);	
    		if(!owner.activity.is_zf_suff){
    			Log.e(getClass().getName(), "支付成功,查询订单里");
    			AppHelper.showToast(owner.activity, "", Toast.LENGTH_SHORT);
	    		owner.activity.bz = "";
	    		owner.activity.is_zf_suff = true;
	    		//订单成功
	    		owner.activity.submitOrder(); 	    			
    		}
    	}
    	
    }
}
