/*
 * Handles a tap on the pay button. A ddje of zero or less is rejected with a toast, and a ckdd
 * order without a leave time is stopped. Otherwise it starts the path picked by selectedPayIndex.
 * Each real path first disables paying. Alipay and WeChat then run on their own. The balance path
 * shows the loading dialog and calls addOrder at once.
 */
package com.example.litiantc_android.wxapi;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.example.litiantc_android.AppHelper;

class PayClickListener implements OnClickListener {
    final WXPayEntryActivity activity;

    PayClickListener(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }

    @Override
	public void onClick(View v) {
    	// For example, a ddje of 0 never reaches the switch below; the toast text depends only on
    	// ddtype.
    	if(activity.ddje<=0){     		
    		if(activity.ddtype!=null && activity.ddtype.equals("ckdd")){
    			Toast.makeText(activity, "当前金额错误", Toast.LENGTH_SHORT).show();
    		}else if(activity.ddtype!=null && activity.ddtype.equals("zxcz")){
    			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    		}else{
    			Toast.makeText(activity, "当前金额错误", Toast.LENGTH_SHORT).show();
    		}
    	}else{
    		// A null or empty dingdan_detail_lksj blocks only ckdd orders; other ddtype values pay
    		// without it.
    		if(activity.dingdan_detail_lksj==null || activity.dingdan_detail_lksj.equals("")){
    			if(activity.ddtype!=null && activity.ddtype.equals("ckdd")){
    				Toast.makeText(activity, "请选择离库时间!", Toast.LENGTH_SHORT).show();
    				return;
    			}    				
    		}
    		// the chosen payment method: 0 Alipay, 1 WeChat Pay, 2 balance, -1 when none is chosen
        	switch (activity.selectedPayIndex){
	    		case 0:{
	    			 // Paying is re-enabled by PayResultHandler when the Alipay status is not
	    			 // success.
	    			 activity.setPayEnabled(false);
					activity.startAlipayPay();
					break;
	    		}
	    		case 1:{
	    			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    				activity.setPayEnabled(false);
    				// unifiedOrderTask runs on a fresh Thread, not on the thread handling this
    				// click.
    				new Thread(activity.unifiedOrderTask).start();
	    			break;
	    		}
	    		case 2:{	    			
	    			activity.setPayEnabled(false);
					activity.bz = "余额支付";
					activity.loadingDialog.showAtCenterDimmed();
					// Balance payment uses no external SDK: the order is placed at once with user
					// id, cheKuBean id, amount and ddh, and bz records the balance method.
					activity.addOrder(AppHelper.getUser(activity.getApplicationContext()).getUserid(), ""+activity.cheKuBean.getId(), ""+activity.ddje, activity.ddh, activity.bz);
	    			break;
	    		}
	    		case -1:{
	    			Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_SHORT).show();
	   				break;
	    		}
	    		default:{
	    			break;
	    		}
    		}	
    	}
    }
}
