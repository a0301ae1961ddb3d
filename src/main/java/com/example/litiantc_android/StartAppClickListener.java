/*
 * Click handler on the Welcome screen that opens the start activity and finishes Welcome, so Back
 * does not return to it.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class StartAppClickListener implements View.OnClickListener {
  final Welcome activity;

  StartAppClickListener(Welcome activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent i = new Intent(activity, start.class);
    activity.startActivity(i);
    activity.finish();
  }
}
