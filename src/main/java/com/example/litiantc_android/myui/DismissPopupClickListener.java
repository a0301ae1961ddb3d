/*
 * Closes ExpandTabView's popup when clicked. It does nothing while no popup has been created.
 */
package com.example.litiantc_android.myui;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final ExpandTabView owner;

    DismissPopupClickListener(ExpandTabView expandTabView) {
        this.owner = expandTabView;
    }

    public void onClick(View view) {
        if (this.owner.popupWindow != null) {
            this.owner.popupWindow.dismiss();
        }
    }
}
