/*
 * Click handler that finishes the Zf_Succeed screen and opens My_DingDan in its place; finish only
 * schedules closing, so startActivity afterwards still runs.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class OrderListClickListener implements View.OnClickListener {
  final Zf_Succeed activity;

  OrderListClickListener(Zf_Succeed activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
    Intent i = new Intent(activity, My_DingDan.class);
    activity.startActivity(i);
  }
}
