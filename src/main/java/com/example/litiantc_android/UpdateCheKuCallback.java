/*
 * Routes the three outcomes of a CheKuUpdate request onto Order_Map's handler. Results go to
 * ApplyResultRunnable, which receives the success flag alone.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.webservice.CheKuUpdateCallback;

class UpdateCheKuCallback implements CheKuUpdateCallback {
  final Order_Map orderMap;

  UpdateCheKuCallback(Order_Map orderMap) {
    this.orderMap = orderMap;
  }

  @Override
  public void onError() {
    orderMap.handler.post(new UpdateNetworkErrorRunnable(this));
  }

  @Override
  public void onResult(boolean success, String message) {
    orderMap.handler.post(new ApplyResultRunnable(this, success));
  }

  @Override
  public void onParseError() {
    orderMap.handler.post(new UpdateJsonErrorRunnable(this));
  }
}
