/*
 * Receives pushed messages as string maps plus the server message.
 */
package com.example.litiantc_android.webservice;

import java.util.ArrayList;
import java.util.HashMap;

public interface PushListCallback extends ServiceCallback {
    void onResult(ArrayList<HashMap<String, String>> messages, String message);
}
