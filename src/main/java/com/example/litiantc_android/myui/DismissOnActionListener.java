package com.example.litiantc_android.myui;

/**
 * Popup action that only closes the dialog it is given.
 */
final class DismissOnActionListener implements PopupActionCallback {
    DismissOnActionListener() {
    }

    public void onAction(DialogPopupWindow popup) {
        popup.dismiss();
    }
}
