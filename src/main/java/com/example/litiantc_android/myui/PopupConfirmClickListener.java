package com.example.litiantc_android.myui;

import android.view.View;

/**
 * Confirm-button listener for a constructed DialogPopupWindow. It reads confirmCallback at click
 * time, so a later assignment is used and a null one makes taps do nothing.
 */
class PopupConfirmClickListener implements View.OnClickListener {
    final DialogPopupWindow owner;

    PopupConfirmClickListener(DialogPopupWindow dialogPopupWindow) {
        this.owner = dialogPopupWindow;
    }

    public void onClick(View view) {
        if (this.owner.confirmCallback != null) {
            this.owner.confirmCallback.onAction(this.owner);
        }
    }
}
