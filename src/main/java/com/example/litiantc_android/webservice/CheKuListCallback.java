/*
 * Receives a list of record beans and an integer total count.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.CheKuBean;

import java.util.ArrayList;

public interface CheKuListCallback extends ServiceCallback {

	void onListLoaded(ArrayList<CheKuBean> checkuList, int totalNum);

}
