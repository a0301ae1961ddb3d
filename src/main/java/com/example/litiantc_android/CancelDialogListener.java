/*
 * Dialog button handler for a Zf_Succeed screen that only dismisses the dialog it was clicked in.
 */
package com.example.litiantc_android;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final Zf_Succeed activity;

  CancelDialogListener(Zf_Succeed activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
