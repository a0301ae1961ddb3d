package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.CheKuShouRuBean;

import java.util.ArrayList;

public interface CheKuShouRuListCallback extends ServiceCallback {

	/**
	 * From CheKuShouRuListTask, totalNum always equals income.size(), and a non-success reply gives an
	 * empty list.
	 */
	void onListLoaded(ArrayList<CheKuShouRuBean> income, int totalNum);

}
