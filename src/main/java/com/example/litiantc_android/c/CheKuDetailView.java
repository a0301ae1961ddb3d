/*
 * View that supplies an input string and receives one CheKuBean with a message.
 */
package com.example.litiantc_android.c;

import com.example.litiantc_android.bean.CheKuBean;

public interface CheKuDetailView extends BaseView {
    String getInput();

    void showCheKuInfo(CheKuBean checkuBean, String msg);
}
