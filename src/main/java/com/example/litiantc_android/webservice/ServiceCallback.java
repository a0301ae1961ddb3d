/*
 * Shared failure hooks: onError for a failed SOAP call, onParseError for a JSON reply that cannot
 * be read.
 */
package com.example.litiantc_android.webservice;

public interface ServiceCallback {
    void onError();
    void onParseError();
}
