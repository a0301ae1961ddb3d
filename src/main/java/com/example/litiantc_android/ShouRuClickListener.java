/*
 * Opens the My_ShouRu income list from My_dqye on click, with no extras and no result requested.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class ShouRuClickListener implements View.OnClickListener {
    final My_dqye owner;

    ShouRuClickListener(My_dqye owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intentAdd = new Intent(owner, My_ShouRu.class);
        owner.startActivity(intentAdd);
    }
}
