/*
 * Opens the Dqje_Bdyhk screen from My_dqye on click, with no extras and no result requested.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class BankCardClickListener implements View.OnClickListener {
    final My_dqye owner;

    BankCardClickListener(My_dqye owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intentAdd = new Intent(owner, Dqje_Bdyhk.class);
        owner.startActivity(intentAdd);
    }
}
