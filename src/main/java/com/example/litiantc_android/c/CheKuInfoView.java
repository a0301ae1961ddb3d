/*
 * View contract that adds showCheKuInfo, which receives the loaded CheKuBean and its message.
 */
package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.CheKuBean;

public interface CheKuInfoView extends BaseView {
    void showCheKuInfo(CheKuBean checkuBean, String msg);
}
