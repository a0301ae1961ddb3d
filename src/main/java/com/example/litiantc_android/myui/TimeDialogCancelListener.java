/*
 * Negative-button handler for TimeSelectDialog that does nothing itself. The AlertDialog closes on
 * the click and the target TextView keeps its text.
 */
package com.example.litiantc_android.myui;

import android.content.DialogInterface;

class TimeDialogCancelListener implements DialogInterface.OnClickListener {
    final TimeSelectDialog owner;

    TimeDialogCancelListener(TimeSelectDialog timeSelectDialog) {

        owner = timeSelectDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
