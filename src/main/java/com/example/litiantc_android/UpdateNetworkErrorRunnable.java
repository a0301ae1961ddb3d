package com.example.litiantc_android;

import android.widget.Button;

class UpdateNetworkErrorRunnable implements Runnable {
  final UpdateCheKuCallback listener;

  UpdateNetworkErrorRunnable(UpdateCheKuCallback listener) {
    this.listener = listener;
  }

  public void run() {
    AppHelper.showToast(listener.orderMap.getApplicationContext(),
        listener.orderMap.getResources().getString(R.string.networkerr), 0);
    listener.orderMap.loadingDialog.dismiss();
    ((Button)listener.orderMap.findViewById(R.id.fabu)).setEnabled(true);
  }
}
