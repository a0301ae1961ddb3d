/*
 * Caches the text views of one income row, so ShouRuAdapter can refill a recycled row without
 * finding the views again. bean holds the entry last bound to the row. Every field starts null
 * until getView fills it.
 */
package com.example.litiantc_android;

import android.widget.TextView;

import com.example.litiantc_android.bean.MyShouRuBean;

class ShouRuViewHolder {
    MyShouRuBean bean;
    TextView nameView;
    TextView orderIdView;
    TextView timeView;
    TextView amountView;

    // owning adapter
    final ShouRuAdapter adapter;

    ShouRuViewHolder(ShouRuAdapter adapter) {
        this.adapter = adapter;
        bean = null;
        nameView = null;
        orderIdView = null;
        timeView = null;
        amountView = null;
    }
}
