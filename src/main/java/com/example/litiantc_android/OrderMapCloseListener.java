/*
 * Close control handler for Order_Map; any click finishes the activity, exactly as
 * OrderMapBackListener does.
 */
package com.example.litiantc_android;

import android.view.View;

/**
 * 关闭Listener。
 */
class OrderMapCloseListener implements View.OnClickListener {
    final Order_Map owner;

    OrderMapCloseListener(Order_Map owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes without setting a result.
        owner.finish();
    }
}
