/*
 * When clicked, reads the amount typed on OnAdd. If it parses to a positive number, it starts
 * WXPayEntryActivity for a result with request code 1. It passes the order type, a fixed item name
 * and description, and the amount as text. Empty, unparsable, zero or negative input instead
 * disables and greys the next button.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.litiantc_android.wxapi.WXPayEntryActivity;

class AddRechargeClickListener implements View.OnClickListener {
    final OnAdd owner;

    AddRechargeClickListener(OnAdd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // 获取充值金额
        String amountText = ((TextView) owner.findViewById(R.id.onadd_ed_czje)).getText().toString();
        // Stays 0.0 when parsing fails, which sends control to the else branch below.
        double amount = 0.0;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            owner.findViewById(R.id.onadd_bt_next).setEnabled(false);
            owner.findViewById(R.id.onadd_bt_next).setBackgroundResource(R.drawable.shape_btn_style_gary);
        }
        if (amount > 0) {


            Intent intentAdd = new Intent(owner, WXPayEntryActivity.class);
            intentAdd.putExtra("ddtype", "ptdd");
            intentAdd.putExtra("spName", "余额充值");
            intentAdd.putExtra("spMiaoshu", "账户余额在线充值");
            // Built with String.valueOf on a double, so an amount of 5 is sent as "5.0".
            intentAdd.putExtra("ddje", String.valueOf(amount));
            owner.startActivityForResult(intentAdd, 1);
        } else {
            owner.findViewById(R.id.onadd_bt_next).setEnabled(false);
            owner.findViewById(R.id.onadd_bt_next).setBackgroundResource(R.drawable.shape_btn_style_gary);
        }
    }
}
