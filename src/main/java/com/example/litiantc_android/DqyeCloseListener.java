/*
 * Finishes the My_dqye activity when its view is clicked, closing that screen.
 */
package com.example.litiantc_android;

import android.view.View;

class DqyeCloseListener implements View.OnClickListener {
    final My_dqye owner;

    DqyeCloseListener(My_dqye owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
