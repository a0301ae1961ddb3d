/*
 * Listener for updating a CheKu record; onResult carries the outcome flag and a text.
 */
package com.example.litiantc_android.webservice;

public interface CheKuUpdateCallback extends ServiceCallback {

	/**
	 * Result hook for a parking record update. Failures still arrive through onError or onParseError.
	 */
	public void onResult(boolean success, String errorMsg);

}
