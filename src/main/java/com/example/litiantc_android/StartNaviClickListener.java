/*
 * Dialog button handler that dismisses the dialog, then calls Zf_Succeed.startWebNavi with a
 * freshly built View from the application context.
 */
package com.example.litiantc_android;

import android.content.DialogInterface;
import android.view.View;

class StartNaviClickListener implements DialogInterface.OnClickListener {
  final Zf_Succeed activity;

  StartNaviClickListener(Zf_Succeed activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.startWebNavi(new View(activity.getApplicationContext()));
  }
}
