/*
 * Runnable that holds its ZfSucceedNaviAuthListener; running it has no effect.
 */
package com.example.litiantc_android;

class NaviAuthRunnable implements Runnable {
  final ZfSucceedNaviAuthListener outer;

  NaviAuthRunnable(ZfSucceedNaviAuthListener outer) {
    this.outer = outer;
  }

  public void run() {
    // Nothing to do on the UI thread after the key check.
  }
}
