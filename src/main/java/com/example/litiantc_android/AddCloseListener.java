/*
 * Finishes the OnAdd activity when its view is clicked, closing that screen.
 */
package com.example.litiantc_android;

import android.view.View;

class AddCloseListener implements View.OnClickListener {
    final OnAdd owner;

    AddCloseListener(OnAdd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
