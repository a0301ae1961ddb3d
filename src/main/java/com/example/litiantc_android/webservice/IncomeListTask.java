/*
 * Loads a user's income entries with the MySl SOAP call and passes them, with their count, to an
 * IncomeListCallback. A non-500 code gives an empty list and 0 rather than null. Call failures go
 * to onError and JSON failures go to onParseError.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.MyShouRuBean;
import com.example.litiantc_android.AppHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class IncomeListTask implements Runnable {
    final UserDao service;
    final String userId;
    final IncomeListCallback callback;

    IncomeListTask(UserDao service, String userId, IncomeListCallback callback) {
        this.service = service;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "MySl");
        // The id goes under hyx, not hyh as in the record and order calls.
        request.addProperty("hyx", userId);
        String result;
        try {
            result = AppHelper.callSoap(request, "MySl");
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
                // AppHelper.parseMyShouRuList parses the full reply text. The count is the size of
                // its result, e.g. 2 for two entries.
                ArrayList<MyShouRuBean> incomes = AppHelper.parseMyShouRuList(result);
                callback.onResult(incomes, incomes.size());
            } else {
                callback.onResult(new ArrayList<MyShouRuBean>(), 0);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
