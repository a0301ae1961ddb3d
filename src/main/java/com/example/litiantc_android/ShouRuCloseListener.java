/*
 * Finishes My_ShouRu when its view is clicked, closing the income list screen.
 */
package com.example.litiantc_android;

import android.view.View;

class ShouRuCloseListener implements View.OnClickListener {
    final My_ShouRu owner;

    ShouRuCloseListener(My_ShouRu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
