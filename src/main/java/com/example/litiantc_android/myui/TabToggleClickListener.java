package com.example.litiantc_android.myui;

import android.view.View;
import android.widget.ToggleButton;

/**
 * Handles a tab toggle tap in ExpandTabView. It unchecks the previously active toggle, makes the
 * tapped one current, reads its index from its tag, and toggles the panel. It reports the index
 * only if the button ends up checked.
 */
class TabToggleClickListener implements View.OnClickListener {
    final ExpandTabView owner;

    TabToggleClickListener(ExpandTabView expandTabView) {
        this.owner = expandTabView;
    }

    public void onClick(View view) {
        ToggleButton toggleButton = (ToggleButton) view;
        if (this.owner.toggleButton != null && this.owner.toggleButton != toggleButton) {
            this.owner.toggleButton.setChecked(false);
        }
        this.owner.toggleButton = toggleButton;
        // The tag must be an Integer. Any other tag throws ClassCastException, and a null tag
        // throws on unboxing.
        this.owner.currentIndex = (Integer) this.owner.toggleButton.getTag();
        this.owner.toggle();
        if (this.owner.buttonClickListener != null && toggleButton.isChecked()) {
            this.owner.buttonClickListener.onTabSelected(this.owner.currentIndex);
        }
    }
}
