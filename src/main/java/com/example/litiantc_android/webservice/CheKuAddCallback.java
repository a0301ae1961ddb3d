/*
 * Listener for adding a CheKu record: onResult gets an outcome flag together with its text.
 */
package com.example.litiantc_android.webservice;

/**
 * Adds a single result method to the shared onError and onParseError pair.
 */
public interface CheKuAddCallback extends ServiceCallback {

	void onResult(boolean ok, String resultDesc);

}
