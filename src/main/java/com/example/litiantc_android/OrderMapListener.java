package com.example.litiantc_android;

import com.example.litiantc_android.webservice.CheKuUpdateCallback;

class OrderMapListener implements CheKuUpdateCallback {
  final Order_Map orderMap;

  OrderMapListener(Order_Map orderMap) {
    this.orderMap = orderMap;
  }

  @Override
  public void onError() {
    orderMap.handler.post(new NetworkErrorRunnable4(this));
  }

  @Override
  public void onResult(boolean success, String message) {
    orderMap.handler.post(new ApplyResultRunnable(this, success));
  }

  @Override
  public void onParseError() {
    orderMap.handler.post(new JsonErrorRunnable5(this));
  }
}
