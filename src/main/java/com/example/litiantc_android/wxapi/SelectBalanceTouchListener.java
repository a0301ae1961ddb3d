/*
 * Touch handler for a payment option row. On press it tints the row gray and selects index 2; on
 * release it turns the row white again.
 */
package com.example.litiantc_android.wxapi;

import android.view.MotionEvent;
import android.view.View;

import com.example.litiantc_android.R;

/**
 * Touch listener that highlights the view and selects the balance (payment mode 2)
 */
class SelectBalanceTouchListener implements View.OnTouchListener {
	/**
	 * the payment activity
	 */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    SelectBalanceTouchListener(WXPayEntryActivity activity) {
    	this.activity = activity;
    }
	/**
	 * highlights on press and selects the balance (payment mode 2)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as ACTION_MOVE or ACTION_CANCEL, change nothing, so a cancelled
        // gesture leaves the row gray.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN://按下
            v.setBackgroundColor(activity.getResources().getColor(R.color.gray_bg));
            activity.setSelectedIndex(2);
            break;
        case MotionEvent.ACTION_UP:// 抬起
            v.setBackgroundColor(activity.getResources().getColor(R.color.white));
        	break;
        }
		 // Returning true consumes every event, so the view's own click handling, including any
		 // OnClickListener on it, is not triggered by these touches.
		 return true;
	}

}
