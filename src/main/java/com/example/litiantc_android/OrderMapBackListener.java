/*
 * Back control handler for Order_Map; any click finishes the activity, exactly as
 * OrderMapCloseListener does.
 */
package com.example.litiantc_android;

import android.view.View;

/**
 * 关闭Listener。
 */
class OrderMapBackListener implements View.OnClickListener {
    final Order_Map owner;

    OrderMapBackListener(Order_Map owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes without setting a result.
        owner.finish();
    }
}
