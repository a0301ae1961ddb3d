/*
 * Sends a mobile number to the "SmsYzm" SOAP operation and reports the outcome through
 * SmsCodeCallback. Call failures go to onError and unreadable replies to onParseError.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Requests an SMS code for one mobile number and sends AppHelper.smsServiceKey under "Key".
 * Callbacks run on the worker thread.
 */
final class SmsCodeTask implements Runnable {
    final String mobile;
    final SmsCodeCallback callback;

    SmsCodeTask(String mobile, SmsCodeCallback callback) {
        this.mobile = mobile;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result;
        SoapObject request = new SoapObject(AppHelper.namespace, "SmsYzm");
        request.addProperty("Key", AppHelper.smsServiceKey);
        request.addProperty("Mobile", mobile);
        try {
            result = AppHelper.callSoap(request, "SmsYzm");
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError();
            return;
        }
        try {
            JSONArray rows = new JSONArray(result);
            JSONObject json = rows.getJSONObject(0);
            int code = json.getInt("retun_code");
            // The value is discarded, but the read still makes a reply without retun_msg throw and
            // go to onParseError.
            json.getString("retun_msg");
            if (code == 500) {
                // The whole reply text is passed on, not a field from it, so callers get the JSON
                // array string on code 500 and null for any other code.
                callback.onCodeReceived(result);
            } else {
                callback.onCodeReceived(null);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
