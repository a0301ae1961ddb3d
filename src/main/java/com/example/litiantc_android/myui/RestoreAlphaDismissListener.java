package com.example.litiantc_android.myui;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Resets the activity window's alpha to full opacity when a popup closes, undoing the 40% dim that
 * TimeSelectPopup applies after showing.
 */
final class RestoreAlphaDismissListener implements PopupWindow.OnDismissListener {
    final Activity activity;

    RestoreAlphaDismissListener(Activity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        this.activity.getWindow().setAttributes(lp);
    }
}
