/*
 * Main-thread dispatcher for the registration screen: the worker runnables and the countdown timer
 * post what codes here. 104 checks a fetched SMS record against the typed code and phone, and 100
 * returns the new credentials. 102 redraws the resend button, 103 resends, 105 starts a 120-second
 * countdown, and 200 toasts the bundle's msg.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegistHandler extends Handler {
  final Regist_Main activity;

  RegistHandler(Regist_Main activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    switch (msg.what) {
    case 104:
      JSONObject retJson = null;
      String msgStr = (String)msg.obj;
      try {
        // msg.obj is JSON array text whose first object carries cxContent and cxMobile. Bad JSON
        // or a missing key lands in the catch and is shown as a wrong code.
        retJson = new JSONArray(msgStr).getJSONObject(0);
        String code = ((EditText)activity.findViewById(R.id.ed_yzm)).getText().toString();
        String phone = ((EditText)activity.findViewById(R.id.txt_hyh)).getText().toString();
        String content = retJson.getString("cxContent");
        // The code is the text after the first colon of cxContent. With endsWith, the typed value
        // only has to match the end of that text.
        String smsCode = content.substring(content.indexOf(":") + 1);
        if (smsCode.endsWith(code)) {
          if (retJson.getString("cxMobile").equals(phone)) {
            new Thread(activity.registerTask).start();
          } else {
            Toast.makeText(activity, "请使用您接受验证码的手机号码", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(activity, "验证码有误", Toast.LENGTH_SHORT).show();
        }
      } catch (JSONException e) {
      Toast.makeText(activity, "验证码有误", Toast.LENGTH_SHORT).show();
      e.printStackTrace();
      }
      break;

    case 100:
      String uid = ((EditText)activity.findViewById(R.id.txt_hyh)).getText().toString();
      String pwd = ((EditText)activity.findViewById(R.id.txt_pwd)).getText().toString();
      Intent i = new Intent();
      i.putExtra("userId", uid);
      i.putExtra("Passwd", pwd);
      // Result code 1 with userId and Passwd extras hands the new account back to the caller.
      activity.setResult(1, i);
      activity.finish();
      break;

    case 102:
      // A countdown of -1 marks the end: the timer stops, the label and style are restored, and
      // countdown becomes 0 so PhoneSmsClickListener accepts a new request.
      if (activity.countdown == -1) {
        activity.countdownTimer.cancel();
        ((Button)activity.findViewById(R.id.yzm_bt)).setText("0s后重发");

        ((Button)activity.findViewById(R.id.yzm_bt)).setText("获取验证码");
        activity.countdown = 0;
        ((Button)activity.findViewById(R.id.yzm_bt)).setBackgroundResource(R.drawable.shape_regist_btn);
      } else if (activity.countdown > 0) {
        ((Button)activity.findViewById(R.id.yzm_bt)).setText(activity.countdown + "s后重发");
        ((Button)activity.findViewById(R.id.yzm_bt)).setBackgroundResource(R.drawable.shape_regist_btn2);
      }
      break;
    case 103:
      new Thread(activity.sendCodeTask).start();
      break;

    case 105:
      // The countdown starts at 120, and the task runs every second after a 100 ms delay;
      // RegistCountdownTask receives this handler.
      activity.countdown = 120;
      activity.countdownTimer = new Timer();
      activity.countdownTimer.schedule(new RegistCountdownTask(this), 100L, 1000L);
      break;
    case 200:
      Bundle data = msg.getData();
      data.getString("msg");
      Toast.makeText(activity, data.getString("msg"), Toast.LENGTH_SHORT).show();
    }
  }
}
