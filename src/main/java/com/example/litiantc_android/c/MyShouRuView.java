/*
 * Supplies a keyword and receives MyShouRuBean results with a count, along with loading and
 * empty-panel controls.
 */
package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.MyShouRuBean;

import java.util.ArrayList;

public interface MyShouRuView extends BaseView {
    String getKeyword();

    void showList(ArrayList<MyShouRuBean> arrayList, int count);

    void hideLoadingPanel();

    void showEmptyPanel();

    void hideEmptyPanel();
}
