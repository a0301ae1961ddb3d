/*
 * Click handler that only calls finish on its Zf_Succeed, like the back and close handlers.
 */
package com.example.litiantc_android;

import android.view.View;

class ZfSucceedHomeListener implements View.OnClickListener {
  final Zf_Succeed activity;

  ZfSucceedHomeListener(Zf_Succeed activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
