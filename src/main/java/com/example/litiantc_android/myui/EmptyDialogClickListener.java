/*
 * Button listener for DateSelectDialog whose click handler takes no action on the dialog or the
 * click.
 */
package com.example.litiantc_android.myui;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final DateSelectDialog dialog;

    EmptyDialogClickListener(DateSelectDialog dateSelectDialog) {
        this.dialog = dateSelectDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
