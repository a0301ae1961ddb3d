/*
 * Click handler that finishes the Regist_Main it holds, so the screen closes with no other step.
 */
package com.example.litiantc_android;

import android.view.View;

class RegistCloseListener implements View.OnClickListener {
  final Regist_Main activity;

  RegistCloseListener(Regist_Main activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
