/*
 * Receives one loaded record bean together with the reply's description text.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.CheKuBean;

public interface CheKuDetailCallback extends ServiceCallback {

	void onDetailLoaded(CheKuBean cheKuBean, String resultDesc);

}
