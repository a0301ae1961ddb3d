package com.example.litiantc_android;

import android.widget.Button;

class JsonErrorRunnable5 implements Runnable {
  final UpdateCheKuCallback listener;

  JsonErrorRunnable5(UpdateCheKuCallback listener) {
    this.listener = listener;
  }

  public void run() {
    AppHelper.showToast(listener.orderMap.getApplicationContext(),
        listener.orderMap.getResources().getString(R.string.JSON_ERR), 0);
    listener.orderMap.loadingDialog.dismiss();
    ((Button)listener.orderMap.findViewById(R.id.fabu)).setEnabled(true);
  }
}
