/*
 * Receives recharge records as string maps and a server message. The records are null when the
 * code is not 500.
 */
package com.example.litiantc_android.webservice;

import java.util.ArrayList;
import java.util.HashMap;

public interface RechargeListCallback extends ServiceCallback {
    void onResult(ArrayList<HashMap<String, String>> records, String message);
}
