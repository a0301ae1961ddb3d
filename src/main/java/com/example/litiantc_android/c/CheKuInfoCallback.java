package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.CheKuBean;

public interface CheKuInfoCallback extends BaseView {
    void showCheKuInfo(CheKuBean checkuBean, String cph);
}
