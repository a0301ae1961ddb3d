/*
 * Worker that calls the SmsYzm SOAP service with the service key and the typed phone, and reports
 * through activity.handler. An exception posts the networkerr toast and an empty reply posts a
 * failure toast. Any other reply posts what 105, which makes RegistHandler start the resend
 * countdown.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import org.ksoap2.serialization.SoapObject;

class SmsSendRunnable implements Runnable {
  final Regist_Main activity;

  SmsSendRunnable(Regist_Main activity) {
    this.activity = activity;
  }

  public void run() {
    String phone = ((EditText)activity.findViewById(R.id.txt_hyh)).getText().toString();

    SoapObject request = new SoapObject(AppHelper.namespace, "SmsYzm");
    request.addProperty("Key", AppHelper.smsServiceKey);
    request.addProperty("Mobile", phone);
    String result;
    try {
      result = AppHelper.callSoap(request, "SmsYzm");
    } catch (Exception e) {
      Message msg = new Message();
      msg.what = 200;
      Bundle data = new Bundle();
      data.putString("msg", activity
        .getResources().getString(R.string.networkerr));
      msg.setData(data);
      msg.what = 200;
      activity.handler.sendMessage(msg);
      e.printStackTrace();
      return;
    }
    // The reply text is not passed on; only whether it is empty matters here.
    if (result.equals("")) {
      Message msg = new Message();
      msg.what = 200;
      Bundle data = new Bundle();
      data.putString("msg", "注册失败，请检查是否输入有误");
      msg.setData(data);
      activity.handler.sendMessage(msg);
    } else {
      Message msg = new Message();
      msg.what = 105;
      activity.handler.sendMessage(msg);
    }
  }
}
