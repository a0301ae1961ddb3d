/*
 * Opens the Dqje_Cwbb screen from My_dqye on click, with no extras and no result requested.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class FinanceReportClickListener implements View.OnClickListener {
    final My_dqye owner;

    FinanceReportClickListener(My_dqye owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intentAdd = new Intent(owner, Dqje_Cwbb.class);
        owner.startActivity(intentAdd);
    }
}
