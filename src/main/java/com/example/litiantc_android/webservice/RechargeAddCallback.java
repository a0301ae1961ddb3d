/*
 * Receives whether a recharge was recorded and a message to show.
 */
package com.example.litiantc_android.webservice;

public interface RechargeAddCallback extends ServiceCallback {
    void onResult(boolean success, String message);
}
