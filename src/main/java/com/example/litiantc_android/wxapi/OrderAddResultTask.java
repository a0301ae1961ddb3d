/*
 * Applies the server's reply to an order add on the pay screen. On success it shows a short toast
 * and goes on to submitOrder(), but only when bz equals the fixed text checked here. On failure it
 * enables paying again, dismisses any loading dialog and toasts the server's message.
 */
package com.example.litiantc_android.wxapi;

import android.widget.Toast;

import com.example.litiantc_android.AppHelper;

class OrderAddResultTask implements Runnable {
    final OrderAddCallbackAdapter owner;

    final boolean success;

    final String message;

    OrderAddResultTask(OrderAddCallbackAdapter callbackAdapter, boolean result, String msg) {
        owner = callbackAdapter;
        success = result;
        message = msg;
    }

    @Override
    public void run() {
        if (success) {
        	// bz must be non-null, since equals is called on it.
        	if(owner.activity.bz.equals("余额支付")){
        		AppHelper.showToast(owner.activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
        	    owner.activity.submitOrder();
        	}else{
        		AppHelper.showToast(owner.activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
        	}
        } else {
        	owner.activity.setPayEnabled(true);
        	if (owner.activity.loadingDialog != null) {
    			owner.activity.loadingDialog.dismiss();
    		}
        	AppHelper.showToast(owner.activity.getApplicationContext(), message,Toast.LENGTH_SHORT);
        }
    }
}
