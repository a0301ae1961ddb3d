package com.example.litiantc_android;

class NaviAuthRunnable implements Runnable {
  final NaviAuthListener2 outer;

  NaviAuthRunnable(NaviAuthListener2 outer) {
    this.outer = outer;
  }

  public void run() {
    // Nothing to do on the UI thread after the key check.
  }
}
