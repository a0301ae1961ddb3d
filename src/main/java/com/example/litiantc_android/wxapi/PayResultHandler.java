/*
 * Handles payment and order events by msg.what on the handler's thread. Message 1 carries
 * AlipayPayTask's raw SDK string, which is parsed into a status. Success submits the order; any
 * other status re-enables the pay button. Message 100 submits the order directly. Messages 102,
 * 104 and 200 show the bundle's msg text, and only 102 and 104 also re-enable paying. Message 103
 * drives the loading dialog according to arg1.
 */
package com.example.litiantc_android.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.litiantc_android.d.PayResult;

class PayResultHandler extends Handler {
    final WXPayEntryActivity activity;

    PayResultHandler(WXPayEntryActivity wxPayEntryActivity) {
        activity = wxPayEntryActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: {
                // msg.obj must be a String, as AlipayPayTask sends, or the cast throws
                // ClassCastException.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.e(WXPayEntryActivity.class.getName(), ""+resultStatus+"---"+resultInfo);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                	Log.e(WXPayEntryActivity.class.getName(), "");
                	activity.bz = "";
                	Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    				// This is the only status branch that submits; each of the three branches
    				// below leaves the order unsubmitted and re-enables paying so the user can
    				// retry.
    				activity.submitOrder();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 判断resultStatus 为"8000"则代表支付结果确认中
                	Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                	activity.setPayEnabled(true);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                	 // This status only re-enables paying, with no toast.
                	 activity.setPayEnabled(true);
                } else {
                    // 其它支付错误
                	Toast.makeText(activity, ""+resultInfo+"--"+resultStatus, Toast.LENGTH_SHORT).show();
					activity.setPayEnabled(true);
                }
                break;
            }
            case 2: {
                // Only logged; no UI state changes.
                Log.e(WXPayEntryActivity.class.getName(), "SDK_CHECK_FLAG");
                break;
            }
            case 100: {
            	// Submits without the is_zf_suff check that MarkPaidSuccessTask performs.
            	activity.submitOrder();
            	Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                break;
            }
            // 102 and 104 differ only in order: 104 re-enables paying before showing the toast.
            case 102: {
        		Bundle data = msg.getData();
        		Toast.makeText(activity, data.getString("msg"), Toast.LENGTH_SHORT).show();
    			activity.setPayEnabled(true);
            	break;
            }
            case 104:{
	            	activity.setPayEnabled(true);
	            	Bundle data = msg.getData();
	        		Toast.makeText(activity, data.getString("msg"), Toast.LENGTH_SHORT).show();
	            	break;
            }
            case 103: {
            	// arg1 picks the dialog action: 1 shows it dimmed, 2 replaces its text with the
            	// bundle's text entry, 3 dismisses it only while it is showing. Other values do
            	// nothing, and each action is skipped while loadingDialog is null.
            	switch(msg.arg1){
	            	case 1:{
	            		if (activity.loadingDialog != null) {
		        			activity.loadingDialog.showAtCenterDimmed();
		        		}      
	            		break;
	            	}
	            	case 2:{
	            		if (activity.loadingDialog != null) {
	            			activity.loadingDialog.setMessage(msg.getData().getString("text"));
	           			}  
	            		break;
	            	}
	            	case 3:{
	            		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
		        			activity.loadingDialog.dismiss();
		        		}
	            		break;
	            	}
            	}
            	break;
            }
            case 200: {
            	// Shows the bundle's msg text but, unlike 102 and 104, leaves the pay button as it
            	// is.
            	Bundle data = msg.getData();
        		Toast.makeText(activity, data.getString("msg"), Toast.LENGTH_SHORT).show();
            	break;
            }
            case 101: {
                switch (msg.arg1){
	                case 1:{
	                	break;
	                }
	                case 3:{
	                	break;
	                }
                }
            	break;
            }
            
            default:{
                break;
            }
        }
    }
}
