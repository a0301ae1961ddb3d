/*
 * Opens the Dqje_Tx screen from My_dqye for a result with request code 2, which keeps it apart
 * from request code 1 used for recharging.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
    final My_dqye owner;

    WithdrawClickListener(My_dqye owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intentAdd = new Intent(owner, Dqje_Tx.class);
        owner.startActivityForResult(intentAdd, 2);
    }
}
