/*
 * Click listener that passes the popup it belongs to to a PopupActionCallback when its button is
 * tapped. If the callback given at construction is null, the click does nothing.
 */
package com.example.litiantc_android.myui;

import android.view.View;

final class CancelCallbackClickListener implements View.OnClickListener {
    final PopupActionCallback callback;
    final DialogPopupWindow popup;

    CancelCallbackClickListener(PopupActionCallback popupActionCallback, DialogPopupWindow dialogPopupWindow) {
        this.callback = popupActionCallback;
        this.popup = dialogPopupWindow;
    }

    public void onClick(View view) {
        if (this.callback != null) {
            this.callback.onAction(this.popup);
        }
    }
}
