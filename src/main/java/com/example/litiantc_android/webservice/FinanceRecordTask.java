/*
 * Calls the MyCzjl SOAP operation for one user and turns the JSON reply into a list of string maps
 * for the callback. The request sends user.getUserid() as hyx and an empty string as cwlx.
 * Failures are split by stage: a failed call ends in onError, and a reply that does not fit the
 * expected shape ends in onParseError. Otherwise onResult gets either the parsed records or null,
 * together with the server's message.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Fetches all of the user's money records. Callbacks run on the thread that calls run().
 */
class FinanceRecordTask implements Runnable {
    final UserDao service;
    final UserBean user;
    final RechargeListCallback callback;

    FinanceRecordTask(UserDao service, UserBean user, RechargeListCallback callback) {
        this.service = service;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "MyCzjl");
        // user must be non-null. getUserid() is called before any try block, so a null user throws
        // out of run() and no callback is reached.
        request.addProperty("hyx", user.getUserid());
        request.addProperty("cwlx", "");
        String result;
        try {
            result = AppHelper.callSoap(request, "MyCzjl");
        } catch (Exception e) {
            // Any failure of the call itself ends here with onError, and nothing is parsed.
            callback.onError();
            e.printStackTrace();
            return;
        }
        try {
            // retun_code and retun_msg come from the first array element. A missing key throws
            // JSONException and goes to onParseError, even when the call worked.
            JSONObject json = new JSONArray(result).getJSONObject(0);
            // For example, a first element with retun_code 500 takes the list branch, and a code
            // of 404 takes the null branch with the same message handling.
            int status = json.getInt("retun_code");
            String message = json.getString("retun_msg");
            if (status == 500) {
                // The whole raw response goes to the parser, not just the first element.
                ArrayList<HashMap<String, String>> records = AppHelper.parseRecordList(result);
                // The message always comes from the first element, so the server's text goes along
                // with the records even on success.
                callback.onResult(records, message);
            } else {
                // Any code other than 500 gives a null list with the server's message.
                callback.onResult(null, message);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
