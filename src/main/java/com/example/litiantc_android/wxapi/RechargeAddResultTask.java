/*
 * Applies the server's reply to a recharge add. Success only dismisses any loading dialog. Failure
 * enables paying again, dismisses the dialog and toasts the server's message.
 */
package com.example.litiantc_android.wxapi;

import android.widget.Toast;

import com.example.litiantc_android.AppHelper;

class RechargeAddResultTask implements Runnable {
    final RechargeAddCallbackAdapter owner;
    final boolean success;
    final String message;
    RechargeAddResultTask(RechargeAddCallbackAdapter caller, boolean ok, String text) {
        owner = caller;
        success = ok;
        message = text;
    }

    @Override
    public void run() {
        // The success branch shows no toast and leaves paying disabled.
        if (success) {      	
        	if (owner.activity.loadingDialog != null) {
    			owner.activity.loadingDialog.dismiss();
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
