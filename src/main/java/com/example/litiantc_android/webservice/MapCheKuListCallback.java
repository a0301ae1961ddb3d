/*
 * Receives a list of map record beans along with the reply's description text.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.Map_CheKuBean;

import java.util.ArrayList;

public interface MapCheKuListCallback extends ServiceCallback {

	void onListLoaded(ArrayList<Map_CheKuBean> checkuList,
			String resultDesc);

}
