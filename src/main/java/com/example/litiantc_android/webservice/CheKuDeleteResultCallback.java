/*
 * Receives whether a record deletion succeeded and the reply's message text.
 */
package com.example.litiantc_android.webservice;

public interface CheKuDeleteResultCallback extends ServiceCallback {

	void onResult(boolean ok, String resultDesc);

}
