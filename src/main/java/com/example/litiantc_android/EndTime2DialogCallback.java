/*
 * Handles the 确定 button of the notice that EndTime2ClickListener shows when period 1 passes 23:50;
 * pressing it only dismisses the popup.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

class EndTime2DialogCallback implements PopupActionCallback {
  final EndTime2ClickListener host;

  EndTime2DialogCallback(EndTime2ClickListener host) {
    this.host = host;
  }

  @Override
  public void onAction(DialogPopupWindow popup) {
    popup.dismiss();
  }
}
