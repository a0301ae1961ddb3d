/*
 * Caches the four text views of one income row and the record last bound to it, so the adapter can
 * refill a recycled row without looking the views up again.
 */
package com.example.litiantc_android;

import android.widget.TextView;

import com.example.litiantc_android.bean.CheKuShouRuBean;

/**
 * 车库收入ViewHolder
 */
class CheKuShouRuViewHolder {
    CheKuShouRuBean bean = null;
    TextView nameView = null;
    TextView orderNoView = null;
    TextView timeView = null;
    TextView amountView = null;
    final CheKuShouRuAdapter owner;
    CheKuShouRuViewHolder(CheKuShouRuAdapter owner) {
        this.owner = owner;
    }

}
