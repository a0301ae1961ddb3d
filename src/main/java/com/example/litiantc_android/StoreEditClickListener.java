/*
 * Edit handler for a garage row. It opens AddCar_Main from the adapter's activity with the row's
 * garage id as the string extra "CheKuId". It uses request code 0, so the activity receives a
 * result when editing ends.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

/**
 * 车库编辑按钮点击监听器。
 */
class StoreEditClickListener implements View.OnClickListener {
    final OrderViewHolder owner;

    StoreEditClickListener(OrderViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("CheKuId", owner.cheKuId + "");
        intent.setClass(owner.adapter.activity, AddCar_Main.class);
        owner.adapter.activity.startActivityForResult(intent, 0);
    }
}
