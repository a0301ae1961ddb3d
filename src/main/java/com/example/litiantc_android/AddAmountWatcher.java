/*
 * Filters the OnAdd amount field as the user types and turns the next button on or off. Rewrites
 * are checked in order: a lone dot, a leading zero, extra dots, then more than two decimals. Each
 * rewrite returns at once, because setText fires this watcher again with the new text. Only text
 * that passes every check is parsed. A failed parse also posts a what=200 message carrying a "msg"
 * string, which AddMessageHandler shows as a toast.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class AddAmountWatcher implements TextWatcher {
    final OnAdd owner;

    AddAmountWatcher(OnAdd owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        ((EditText) owner.findViewById(R.id.onadd_ed_czje)).setSelection(text.length());
        if (text == null || text.equals(".")) {
            ((EditText) owner.findViewById(R.id.onadd_ed_czje)).setText("");
            return;
        }
        // For example "05" becomes "0", while "0." is kept so decimals can follow.
        if (text.length() == 2 && text.substring(0, 1).equals("0") && !text.endsWith(".")) {
            ((EditText) owner.findViewById(R.id.onadd_ed_czje)).setText("0");

            return;
        }
        // For example "1.2.3" splits into three parts and becomes "12", and "1.234" splits into
        // "1" and "234" and is cut to "1.23".
        String[] parts = text.split("\\.");
        if (parts.length > 2) {
            ((EditText) owner.findViewById(R.id.onadd_ed_czje)).setText(parts[0] + parts[1]);

            return;
        }
        if (parts.length >= 2) {
            if (parts[1].length() > 2) {
                ((EditText) owner.findViewById(R.id.onadd_ed_czje)).setText(parts[0] + "." + parts[1].substring(0, 2));

                return;
            }
        }

        try {
            // Zero, such as "0.00", greys the button the same way a bad value does.
            if (Double.parseDouble(s.toString()) > 0) {
                owner.findViewById(R.id.onadd_bt_next).setEnabled(true);
                owner.findViewById(R.id.onadd_bt_next).setBackgroundResource(R.drawable.shape_btn_style);
            } else {
                owner.findViewById(R.id.onadd_bt_next).setEnabled(false);
                owner.findViewById(R.id.onadd_bt_next).setBackgroundResource(R.drawable.shape_btn_style_gary);
            }

        } catch (
                NumberFormatException e) {
            owner.findViewById(R.id.onadd_bt_next).setEnabled(false);
            owner.findViewById(R.id.onadd_bt_next).setBackgroundResource(R.drawable.shape_btn_style_gary);
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("msg", "请填写正确的金额");
            msg.setData(bundle);
            msg.what = 200;
            owner.handler.sendMessage(msg);
        }


    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
