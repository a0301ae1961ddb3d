package com.example.litiantc_android;

import android.view.View;

/**
 * 关闭Listener。
 */
class MapBackListener implements View.OnClickListener {
    final Order_Map owner;

    MapBackListener(Order_Map owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes without setting a result.
        owner.finish();
    }
}
