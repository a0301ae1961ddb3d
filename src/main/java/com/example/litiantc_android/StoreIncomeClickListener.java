/*
 * Income handler for a garage row that opens My_CheKuShouRu with the row's garage id under
 * "CheKuId". Unlike the edit handler, it puts the id in unchanged rather than as a string, and it
 * requests no result.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

/**
 * 车库收入按钮点击监听器。
 */
class StoreIncomeClickListener implements View.OnClickListener {
    final OrderViewHolder owner;

    StoreIncomeClickListener(OrderViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("CheKuId", owner.cheKuId);
        intent.setClass(owner.adapter.activity, My_CheKuShouRu.class);
        owner.adapter.activity.startActivity(intent);
    }
}
