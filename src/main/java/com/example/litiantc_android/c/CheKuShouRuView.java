package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.CheKuShouRuBean;

import java.util.ArrayList;

public interface CheKuShouRuView extends BaseView {
    void showLoading();

    void showList(ArrayList<CheKuShouRuBean> arrayList, int count);

    void hideLoading();

    void showEmpty();
}
