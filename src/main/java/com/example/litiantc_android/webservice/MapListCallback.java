/*
 * Receives a list of string-to-string maps together with a server message.
 */
package com.example.litiantc_android.webservice;

import java.util.ArrayList;
import java.util.HashMap;

public interface MapListCallback extends ServiceCallback {
    void onResult(ArrayList<HashMap<String, String>> list, String message);
}
