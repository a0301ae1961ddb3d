/*
 * Turns a row tap into a selection. The row's Integer tag becomes the adapter's selected position,
 * select redraws the list, and the adapter's ItemSelectListener, if set, receives the view and
 * position.
 */
package com.example.litiantc_android.myui;

import android.view.View;

/**
 * 选项点击事件
 */
class ChooseItemClickListener implements View.OnClickListener {
    final ChooseItemAdapter adapter;

    ChooseItemClickListener(ChooseItemAdapter chooseItemAdapter) {

        adapter = chooseItemAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = (Integer) v.getTag();    //根据Tag获得选中的位置
        adapter.select(adapter.selectedPosition);           //选中并刷新

        if (adapter.selectListener != null) {
            adapter.selectListener.onItemSelected(v, adapter.selectedPosition);     //选中
        }

    }
}
