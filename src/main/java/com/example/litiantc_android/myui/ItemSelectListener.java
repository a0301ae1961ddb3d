/*
 * Callback for a chosen row, given the tapped view and its position.
 */
package com.example.litiantc_android.myui;

import android.view.View;

public interface ItemSelectListener {
    public void onItemSelected(View v, int pos);
}
