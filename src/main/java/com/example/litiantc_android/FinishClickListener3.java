package com.example.litiantc_android;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
  final Regist_Main activity;

  FinishClickListener3(Regist_Main activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
