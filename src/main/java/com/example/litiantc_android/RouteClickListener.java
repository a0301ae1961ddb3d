/*
 * Click handler that starts route planning between the activity's startPoint and endPoint, read at
 * click time rather than when the listener is built.
 */
package com.example.litiantc_android;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

class RouteClickListener implements View.OnClickListener {
  final Zf_Succeed activity;

  RouteClickListener(Zf_Succeed activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    LatLng p1 = activity.startPoint;
    LatLng p2 = activity.endPoint;
    activity.startRoute(p1, p2);
  }
}
