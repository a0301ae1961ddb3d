/*
 * Receives a CheKuShouRuBean list with a count, and hides loading or toggles an empty panel.
 */
package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.CheKuShouRuBean;

import java.util.ArrayList;

public interface CheKuShouRuView extends BaseView {
    void hideLoadingPanel();

    void showList(ArrayList<CheKuShouRuBean> arrayList, int count);

    void showEmptyPanel();

    void hideEmptyPanel();
}
