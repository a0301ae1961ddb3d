package com.example.litiantc_android.webservice;

/**
 * Adds a single result method to the shared onError and onParseError pair.
 */
public interface CheKuDeleteCallback extends ServiceCallback {

	void onResult(boolean ok, String resultDesc);

}
