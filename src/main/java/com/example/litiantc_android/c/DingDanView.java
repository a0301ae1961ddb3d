/*
 * Supplies a search keyword and receives DingDanBean results with a count and message, plus
 * loading and empty states.
 */
package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.DingDanBean;

import java.util.ArrayList;

public interface DingDanView extends BaseView {
    String getKeyword();

    void showList(ArrayList<DingDanBean> arrayList, int count,String msg);

    void hideLoading();

    void showEmpty();
}
