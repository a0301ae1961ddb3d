/*
 * Background task that sends PushReceiver's static channelId and userId to the server through the
 * PushChannel SOAP call, tagged with the stored user's id. It returns early when no user is stored
 * or the id is empty. A failed call is only printed and not retried.
 */
package com.example.litiantc_android;

import android.util.Log;

import org.ksoap2.serialization.SoapObject;

class PushChannelRunnable implements Runnable {
  final PushReceiver receiver;

  PushChannelRunnable(PushReceiver receiver) {
    this.receiver = receiver;
  }

  public void run() {
    SoapObject request = new SoapObject(
        AppHelper.namespace, "PushChannel");

    if (AppHelper.getUser(PushReceiver.appContext) == null
        || AppHelper.getUser(PushReceiver.appContext).getUserid()
            .equals("")) {
      return;
    }
    request.addProperty("uid", AppHelper
        .getUser(PushReceiver.appContext).getUserid());
    request.addProperty("channelld", PushReceiver.channelId);
    request.addProperty("userid", PushReceiver.userId);

    try {
      AppHelper.callSoap(request,
          "PushChannel");
    } catch (Exception e) {
      e.printStackTrace();
    }
    Log.v("runnable", "runnable");
  }
}
