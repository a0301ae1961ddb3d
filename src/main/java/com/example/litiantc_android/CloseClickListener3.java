package com.example.litiantc_android;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
  final Zf_Succeed activity;

  CloseClickListener3(Zf_Succeed activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
