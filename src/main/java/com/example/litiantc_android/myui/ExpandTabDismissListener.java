/*
 * When ExpandTabView's popup closes, unchecks the active tab toggle so it reads as closed. This
 * step is skipped if no toggle has been tapped yet.
 */
package com.example.litiantc_android.myui;

import android.widget.PopupWindow;

class ExpandTabDismissListener implements PopupWindow.OnDismissListener {
    final ExpandTabView owner;

    ExpandTabDismissListener(ExpandTabView expandTabView) {
        this.owner = expandTabView;
    }

    public void onDismiss() {
        if (this.owner.toggleButton != null) {
            this.owner.toggleButton.setChecked(false);
        }
    }
}
