/*
 * View receiving a CheKuBean list with a count, plus inherited error display.
 */
package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.CheKuBean;

import java.util.ArrayList;

public interface CheKuListView extends BaseView {
    void showList(ArrayList<CheKuBean> arrayList, int count);
}
