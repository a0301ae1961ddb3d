/*
 * Fetches the record list for one member id from the "TxJl" SOAP operation on the worker thread
 * and hands it to MapListCallback.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class WithdrawRecordQueryTask implements Runnable {
    final String userId;
    final MapListCallback callback;

    WithdrawRecordQueryTask(String userId, MapListCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result;
        SoapObject request = new SoapObject(AppHelper.namespace, "TxJl");
        request.addProperty("hyx", userId);
        try {
            result = AppHelper.callSoap(request, "TxJl");
        } catch (Exception e) {
            callback.onError();
            return;
        }
        try {
            JSONArray rows = new JSONArray(result);
            JSONObject json = rows.getJSONObject(0);
            int code = json.getInt("retun_code");
            // The first row only supplies the status. On code 500, AppHelper.parseAuditList parses
            // the full reply string a second time to build the list.
            String message = json.getString("retun_msg");
            if (code == 500) {
                ArrayList<HashMap<String, String>> list = AppHelper.parseAuditList(result);
                callback.onResult(list, message);
            } else {
                // Any other code yields a null list with the server's message, so callers must
                // check for null before reading rows.
                callback.onResult(null, message);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
