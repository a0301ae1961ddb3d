/*
 * Dialog click listener that closes the owning payment activity whatever button is pressed,
 * ignoring both the dialog and the button index.
 */
package com.example.litiantc_android.wxapi;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final WXPayEntryActivity activity;

    FinishActivityListener(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }
    
    	@Override
    	public void onClick(DialogInterface arg0, int arg1) {
    		activity.finish();
    	}
}
