/*
 * Opens WXPayEntryActivity for a result with request code 1, tagged with order type "zxcz". Unlike
 * AddRechargeClickListener, it passes no amount, name or description.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

import com.example.litiantc_android.wxapi.WXPayEntryActivity;

class RechargeClickListener implements View.OnClickListener {
    final My_dqye owner;

    RechargeClickListener(My_dqye owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intentAdd = new Intent(owner, WXPayEntryActivity.class);
        intentAdd.putExtra("ddtype", "zxcz");
        owner.startActivityForResult(intentAdd, 1);
    }
}
