package com.example.litiantc_android;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final Zf_Succeed activity;

  BackClickListener(Zf_Succeed activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
