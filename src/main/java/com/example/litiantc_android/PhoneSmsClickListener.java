/*
 * Click handler for requesting an SMS code. It acts only while the activity's countdown is zero,
 * rejects a phone field shorter than 11 characters with a toast, and otherwise runs sendCodeTask
 * on a new thread.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PhoneSmsClickListener implements View.OnClickListener {
  final Regist_Main activity;

  PhoneSmsClickListener(Regist_Main activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    if (activity.countdown == 0) {
      String phone = ((EditText)activity.findViewById(R.id.txt_hyh)).getText().toString();
      if (phone.length() < 11) {
        Toast.makeText(activity, "手机号码不规范", Toast.LENGTH_LONG).show();
      } else {
        new Thread(activity.sendCodeTask).start();
      }
    }
  }
}
