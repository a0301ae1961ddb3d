/*
 * Calls the "Ck_Sjxj" SOAP operation once per run. It reports through onError when the call
 * throws, onParseError when the reply cannot be read, and otherwise onResult.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Sends the record id and the on/off-shelf flag sjxj for one record. Callbacks run on the worker
 * thread.
 */
class SjxjUpdateTask implements Runnable {
    final String recordId;
    final SjxjUpdateCallback callback;
    final ChekuApi owner;
    final String sjxj;

    SjxjUpdateTask(ChekuApi owner, String recordId, String sjxj, SjxjUpdateCallback callback) {
        this.owner = owner;
        this.recordId = recordId;
        this.sjxj = sjxj;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result;
        SoapObject request = new SoapObject(AppHelper.namespace, "Ck_Sjxj");
        request.addProperty("id", recordId);
        request.addProperty("sjxj", sjxj);
        try {
            result = AppHelper.callSoap(request, "Ck_Sjxj");
        } catch (Exception e) {
            callback.onError();
            e.printStackTrace();
            return;
        }
        try {
            // The reply must be a JSON array whose first element is an object; an empty array
            // throws JSONException and lands in onParseError.
            JSONArray rows = new JSONArray(result);
            JSONObject json = rows.getJSONObject(0);
            int code = json.getInt("retun_code");
            // retun_msg is read before success is judged, so a 500 reply missing it is still a
            // parse error. Any code other than 500 is reported as a failure with the server's
            // message.
            String message = json.getString("retun_msg");
            boolean success = code == 500;
            callback.onResult(success, message);
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
