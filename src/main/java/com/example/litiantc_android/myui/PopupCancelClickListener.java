package com.example.litiantc_android.myui;

import android.view.View;

/**
 * Cancel-button listener for a constructed DialogPopupWindow. It reads cancelCallback only at
 * click time, so a callback assigned after construction still takes effect.
 */
class PopupCancelClickListener implements View.OnClickListener {
    final DialogPopupWindow owner;

    PopupCancelClickListener(DialogPopupWindow dialogPopupWindow) {
        this.owner = dialogPopupWindow;
    }

    public void onClick(View view) {
        if (this.owner.cancelCallback != null) {
            this.owner.cancelCallback.onAction(this.owner);
        }
    }
}
