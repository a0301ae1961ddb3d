/*
 * Task run when the order-add reply cannot be parsed. It takes the same steps as the network case,
 * including the networkerr text, so the user sees the same result.
 */
package com.example.litiantc_android.wxapi;

import android.widget.Toast;

import com.example.litiantc_android.AppHelper;
import com.example.litiantc_android.R;

class OrderAddParseErrorTask implements Runnable {
    final OrderAddCallbackAdapter owner;

    OrderAddParseErrorTask(OrderAddCallbackAdapter caller) {
        owner = caller;
    }

    @Override
    public void run() {
    	AppHelper.showToast(owner.activity.getApplicationContext(), owner.activity.getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT);	
    	// Paying is enabled again before the dialog check, so this happens whether or not a dialog
    	// exists.
    	owner.activity.setPayEnabled(true);
    	if (owner.activity.loadingDialog != null) {
			owner.activity.loadingDialog.dismiss();
		} 
	}
}
