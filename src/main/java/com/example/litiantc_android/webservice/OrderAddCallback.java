/*
 * Receives whether an order was added and a message to show.
 */
package com.example.litiantc_android.webservice;

public interface OrderAddCallback extends ServiceCallback {
    void onResult(boolean success, String message);
}
