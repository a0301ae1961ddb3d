/*
 * Checks the registration form before the SMS code is verified. Each failed check shows a toast
 * and stops, and verifyCodeTask runs on a new thread only when all checks pass.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class RegistSubmitClickListener implements View.OnClickListener {
  final Regist_Main activity;

  RegistSubmitClickListener(Regist_Main activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    String phone = ((EditText)activity.findViewById(R.id.txt_hyh)).getText().toString();
    String code = ((EditText)activity.findViewById(R.id.ed_yzm)).getText().toString();
    String ps = ((EditText)activity.findViewById(R.id.txt_pwd)).getText().toString();
    String reps = ((EditText)activity.findViewById(R.id.txt_repwd)).getText().toString();

    // Only the length is checked, so any input of 11 or more characters passes.
    if (phone.length() < 11) {
      Toast.makeText(activity, "手机号码不规范", Toast.LENGTH_LONG).show();
      return;
    }
    // The code must be at least 4 characters, the password 4 to 32 characters, and the repeat
    // field must match the password exactly.
    if ((code.equals("")) || (code.length() <= 3)) {
      Toast.makeText(activity, "短信验证码错误", Toast.LENGTH_LONG).show();
      return;
    }
    if ((ps.length() <= 3) || (ps.length() > 32)) {
      Toast.makeText(activity, "密码位数有误", Toast.LENGTH_LONG).show();
      return;
    }
    if (!ps.equals(reps)) {
      Toast.makeText(activity, "重复密码不一致", Toast.LENGTH_LONG).show();
      return;
    }
    new Thread(activity.verifyCodeTask).start();
  }
}
