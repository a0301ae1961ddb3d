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
    	if(activity.amount<=0){     		
    		if(activity.ddType!=null && activity.ddType.equals("")){
    			Toast.makeText(activity, "当前金额错误", Toast.LENGTH_SHORT).show();
    		}else if(activity.ddType!=null && activity.ddType.equals("")){
    			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    		}else{
    			Toast.makeText(activity, "当前金额错误", Toast.LENGTH_SHORT).show();
    		}
    	}else{
    		if(activity.timeText==null || activity.timeText.equals("")){
    			if(activity.ddType!=null && activity.ddType.equals("")){
    				Toast.makeText(activity, "请选择离库时间!", Toast.LENGTH_SHORT).show();
    				return;
    			}    				
    		}
    		// selectedIndex is the chosen payment method, -1 when none is chosen
        	switch (activity.selectedIndex){
	    		case 0:{
	    			 activity.setPayEnabled(false);
					activity.startAlipayPay();
					break;
	    		}
	    		case 1:{
	    			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    				activity.setPayEnabled(false);
    				Thread thread = new Thread(activity.timerRunnable);
	    			thread.start();	
	    			break;
	    		}
	    		case 2:{	    			
	    			activity.setPayEnabled(false);
					activity.remark = "";
					activity.loadingDialog.showLoading();
					activity.payOnline(AppHelper.getUser(activity.getApplicationContext()).getUserid(), ""+activity.selectedStore.getId(), ""+activity.amount, activity.orderId, activity.remark);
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
