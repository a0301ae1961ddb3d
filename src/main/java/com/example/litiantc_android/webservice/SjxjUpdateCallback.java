/*
 * Receives whether the sjxj update succeeded and the reply's message.
 */
package com.example.litiantc_android.webservice;

public interface SjxjUpdateCallback extends ServiceCallback {

	void onResult(boolean ok, String resultDesc);

}
