package com.example.litiantc_android.myui;

/**
 * Runs on a dialog button tap and is given the popup so it can close it.
 */
public interface PopupActionCallback {
    void onAction(DialogPopupWindow dialogPopupWindow);
}
