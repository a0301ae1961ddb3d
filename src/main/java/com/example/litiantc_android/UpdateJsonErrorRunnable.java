/*
 * After a parse failure of the update request, it toasts JSON_ERR, dismisses Order_Map's
 * loadingDialog and re-enables the fabu button so the form can be sent again.
 */
package com.example.litiantc_android;

import android.widget.Button;
import android.widget.Toast;

class UpdateJsonErrorRunnable implements Runnable {
  final UpdateCheKuCallback listener;

  UpdateJsonErrorRunnable(UpdateCheKuCallback listener) {
    this.listener = listener;
  }

  public void run() {
    AppHelper.showToast(listener.orderMap.getApplicationContext(),
        listener.orderMap.getResources().getString(R.string.JSON_ERR), Toast.LENGTH_SHORT);
    listener.orderMap.loadingDialog.dismiss();
    ((Button)listener.orderMap.findViewById(R.id.fabu)).setEnabled(true);
  }
}
