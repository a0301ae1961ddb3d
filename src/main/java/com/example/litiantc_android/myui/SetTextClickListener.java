package com.example.litiantc_android.myui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.example.litiantc_android.DateUtils;

/**
 * On a dialog button click, writes the owning DateSelectDialog's selected date into the given text
 * view, formatted by DateUtils.formatDate. The date is read when clicked, so the latest choice is
 * the one shown.
 */
class SetTextClickListener implements DialogInterface.OnClickListener {
    final DateSelectDialog owner;
    final TextView textView;

    SetTextClickListener(DateSelectDialog dateSelectDialog, TextView textView) {
        this.owner = dateSelectDialog;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.textView.setText(DateUtils.formatDate(this.owner.selected));
    }
}
