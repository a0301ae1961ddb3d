package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

class DialogDismissListener2 implements PopupActionCallback {
  final AddCarEndTimeClickListener host;

  DialogDismissListener2(AddCarEndTimeClickListener host) {
    this.host = host;
  }

  @Override
  public void onAction(DialogPopupWindow popup) {
    popup.dismiss();
  }
}
