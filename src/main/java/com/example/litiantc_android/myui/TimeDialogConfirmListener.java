/*
 * Positive-button handler for TimeSelectDialog. It writes the dialog's selected time, formatted by
 * DateUtils.formatTime, into the TextView given to show. With no selection the text is left as is.
 */
package com.example.litiantc_android.myui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.example.litiantc_android.DateUtils;

class TimeDialogConfirmListener implements DialogInterface.OnClickListener {
    final TimeSelectDialog owner;
    final TextView view;

    TimeDialogConfirmListener(TimeSelectDialog timeSelectDialog, TextView textView) {

        owner = timeSelectDialog;
        view = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.selected != null) {
            view.setText(DateUtils.formatTime(owner.selected));    //修改传过来的文本
        }

    }

}
