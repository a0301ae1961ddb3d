/*
 * Extends the CheKuBean list view with an input getter, a success or failure result, and panel
 * toggles.
 */
package com.example.litiantc_android.c;

public interface FormView extends CheKuListView{
    String getInput();
    void showResult(boolean succ, String msg);
    void hideLoadingPanel();
    void showEmptyPanel();
    void hideEmptyPanel();
}
