package com.example.litiantc_android.webservice;

/**
 * Shared failure hooks: onError when the call itself fails, onParseError when the reply can't be
 * read.
 */
public interface ServiceCallback {

	public void onError();
	
	public void onParseError();
	
}
