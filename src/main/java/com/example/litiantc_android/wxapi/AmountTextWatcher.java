/*
 * Validates and normalizes what the user types into the onadd_ed_czje amount field, and keeps the
 * activity's pay button state, amount ddje and order number ddh in step with it. onTextChanged
 * rewrites the field when the text breaks the format: a leading zero followed by a digit, more
 * than one dot, or more than two decimals. Each such setText runs this watcher again with the
 * corrected text. Only text that passes those checks is parsed. A positive value enables payment
 * and takes a fresh trade number, while zero or unparseable text disables payment, and unparseable
 * text also posts a what=200 message with a prompt.
 */
package com.example.litiantc_android.wxapi;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.litiantc_android.R;

class AmountTextWatcher implements TextWatcher {
    /**
     * the payment activity
     */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    AmountTextWatcher(WXPayEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        ((EditText)activity.findViewById(R.id.onadd_ed_czje)).setSelection(text.length());
        // A lone "." is cleared by the else branch, and the resulting empty text runs this method
        // again and ends in the parse-failure branch.
        if (text != null && !text.equals("."))
        { // 首位为0不进行处理
            // Two characters starting with 0 and not ending in a dot, e.g. "05", collapse back to
            // "0", while "0." is left alone so decimals can be typed.
            if ((text.length() == 2) && (text.substring(0, 1).equals("0")) && !text.endsWith("."))
            {
                ((EditText)activity.findViewById(R.id.onadd_ed_czje)).setText("0");
            } else{
                String[] jgs = text.split("\\.");
                // "1.2.3" splits into three parts and becomes "12", dropping the dots and anything
                // after the second one, while "3.456" has two parts and is cut to "3.45".
                if (jgs.length > 2) {
                    ((EditText)activity.findViewById(R.id.onadd_ed_czje)).setText(jgs[0]
                            + jgs[1]);
                } else if ((jgs.length >= 2) && (jgs[1].length() > 2)) {
                    ((EditText)activity.findViewById(R.id.onadd_ed_czje)).setText(jgs[0] + "." + jgs[1].substring(0, 2));
                } else {
                    try {
                        // Reached for text such as "12", "0.5" or "3.", and Float.valueOf accepts
                        // a trailing dot, so "3." parses as 3.0.
                        Float val = Float.valueOf(text);
                        // Zero, such as "0" or "0.00", disables payment but leaves the previous
                        // ddje in place.
                        if (val > 0) {
                            activity.setPayEnabled(true);
                            activity.ddje = val;
                            // A new trade number is taken on every accepted change, so ddh always
                            // belongs to the latest amount.
                            activity.ddh = activity.getOutTradeNo();
                        } else {
                            activity.setPayEnabled(false);
                        }
                    } catch (NumberFormatException nfe) {
                        // Also reached for empty text, e.g. after the field is cleared, since
                        // Float.valueOf("") throws, and the what=200 message carries its prompt
                        // under "msg".
                        activity.setPayEnabled(false);
                        Message msg=new Message();
                        Bundle data = new Bundle();
                        data.putString("msg","请填写正确的金额");
                        msg.setData(data);
                        msg.what= 200;
                        activity.handler.sendMessage(msg);
                    }
                }
            }

        }
        else{
            ((EditText)activity.findViewById(R.id.onadd_ed_czje)).setText("");
        }
    }
    @Override
    public void afterTextChanged(Editable arg0) {
    }
}
