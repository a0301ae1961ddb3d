/*
 * Fetches the push messages for a user and date through the PushList SOAP call. It passes them, or
 * null on a non-500 code, with the server message to a PushListCallback. The steps are: build the
 * request, call AppHelper.callSoap, check retun_code, then parse.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class PushListTask implements Runnable {
    final UserDao service;
    final String userId;
    final String date;
    final PushListCallback callback;

    PushListTask(UserDao service, String userId, String date, PushListCallback callback) {
        this.service = service;
        this.userId = userId;
        this.date = date;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "PushList");
        // This call sends the user id as uid rather than hyh or hyx, and passes date on as given.
        request.addProperty("uid", userId);
        request.addProperty("date", date);
        String result;
        try {
            result = AppHelper.callSoap(request, "PushList");
        } catch (Exception e) {
            callback.onError();
            e.printStackTrace();
            return;
        }
        try {
            JSONObject json = new JSONArray(result).getJSONObject(0);
            int status = json.getInt("retun_code");
            String message = json.getString("retun_msg");
            if (status == 500) {
                // AppHelper.parseMessageList turns the full reply text into maps from string keys
                // to string values.
                ArrayList<HashMap<String, String>> messages = AppHelper.parseMessageList(result);
                callback.onResult(messages, message);
            } else {
                callback.onResult(null, message);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
