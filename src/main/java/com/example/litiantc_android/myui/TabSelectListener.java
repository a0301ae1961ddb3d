package com.example.litiantc_android.myui;

/**
 * Told the index of a tab whose toggle was just checked.
 */
public interface TabSelectListener {
    void onTabSelected(int index);
}
