/*
 * Click handler that finishes the Zf_Succeed it was built with, with no other action.
 */
package com.example.litiantc_android;

import android.view.View;

class ZfSucceedCloseListener implements View.OnClickListener {
  final Zf_Succeed activity;

  ZfSucceedCloseListener(Zf_Succeed activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
