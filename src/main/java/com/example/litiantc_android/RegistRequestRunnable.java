/*
 * Worker that sends the Regist SOAP call with the typed phone as hyh and the password, leaves lxr,
 * lxdh and cph empty, and reports through activity.handler. An empty reply counts as success and
 * posts what 100. A duplicate-member reply, any other text, or a network exception (using the
 * networkerr string) posts what 200 with a toast message.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import org.ksoap2.serialization.SoapObject;

class RegistRequestRunnable implements Runnable {
  final Regist_Main activity;

  RegistRequestRunnable(Regist_Main activity) {
    this.activity = activity;
  }

  public void run() {
    String userId = ((EditText)activity.findViewById(R.id.txt_hyh)).getText().toString();
    String pwd = ((EditText)activity.findViewById(R.id.txt_pwd)).getText().toString();
    String lxr = "";
    String lxdh = "";
    String cph = "";

    SoapObject request = new SoapObject(AppHelper.namespace, "Regist");
    request.addProperty("hyh", userId);
    request.addProperty("pwd", pwd);
    request.addProperty("lxr", lxr);
    request.addProperty("lxdh", lxdh);
    request.addProperty("cph", cph);
    String result;
    // On exception the task posts the network error and returns before result is read.
    try {
      result = AppHelper.callSoap(request, "Regist");
    }
    catch (Exception e)
    {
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
    // Only the exact duplicate text gets its own message; any other non-empty reply becomes the
    // generic failure toast.
    if (result.equals("")) {
      Message msg = new Message();
      msg.what = 100;
      activity.handler.sendMessage(msg);
    } else if (result.equals("会员号重复,注册失败")) {
      Message msg = new Message();
      msg.what = 200;
      Bundle data = new Bundle();
      data.putString("msg", "会员号重复");
      msg.setData(data);
      activity.handler.sendMessage(msg);
    } else {
      Message msg = new Message();
      msg.what = 200;
      Bundle data = new Bundle();
      data.putString("msg", "注册失败，请检查是否输入有误");
      msg.setData(data);
      activity.handler.sendMessage(msg);
    }
  }
}
