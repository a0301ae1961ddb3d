/*
 * Receives income entries and their count, which IncomeListTask sets to the list size.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.MyShouRuBean;

import java.util.ArrayList;

public interface IncomeListCallback extends ServiceCallback {
    void onResult(ArrayList<MyShouRuBean> incomes, int count);
}
