/*
 * Ends the publish attempt on listener.orderMap: it always dismisses the loading dialog and
 * re-enables the fabu button, and on success it also sets result code 1 and finishes that
 * activity.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.widget.Button;

class ApplyResultRunnable implements Runnable {
  final UpdateCheKuCallback listener;
  final boolean success;

  ApplyResultRunnable(UpdateCheKuCallback listener, boolean success) {
    this.listener = listener;
    this.success = success;
  }

  public void run() {
    if (success) {
      listener.orderMap.loadingDialog.dismiss();
      ((Button) listener.orderMap.findViewById(R.id.fabu)).setEnabled(true);

      Intent i = new Intent();
      listener.orderMap.setResult(1, i);
      listener.orderMap.finish();
    } else {
      listener.orderMap.loadingDialog.dismiss();
      ((Button) listener.orderMap.findViewById(R.id.fabu)).setEnabled(true);
    }
  }
}
