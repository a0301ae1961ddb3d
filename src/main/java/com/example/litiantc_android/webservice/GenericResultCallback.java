/*
 * Callback for calls whose outcome is just a success flag and a message.
 */
package com.example.litiantc_android.webservice;

public interface GenericResultCallback extends ServiceCallback {
    void onResult(boolean success, String message);
}
