/*
 * Touch listener for ExpandTabView that always returns false, so it never consumes a touch and
 * events go on to normal handling.
 */
package com.example.litiantc_android.myui;

import android.view.MotionEvent;
import android.view.View;

class ExpandTabTouchListener implements View.OnTouchListener {
    final ExpandTabView owner;

    ExpandTabTouchListener(ExpandTabView expandTabView) {
        this.owner = expandTabView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
