/*
 * Loads a user's orders with the DdList SOAP call and reports them, with their count and the
 * server message, to an OrderListCallback. A non-500 code gives a null list and count 0, and parse
 * failures reach onParseError.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.DingDanBean;
import com.example.litiantc_android.AppHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class OrderListTask implements Runnable {
    final UserDao service;
    final String userId;
    final OrderListCallback callback;

    OrderListTask(UserDao service, String userId, OrderListCallback callback) {
        this.service = service;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "DdList");
        request.addProperty("hyh", userId);
        String result;
        try {
            result = AppHelper.callSoap(request, "DdList");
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
                // AppHelper.parseOrderList reads the whole reply text. The count is the list size,
                // e.g. 5 for five orders.
                ArrayList<DingDanBean> orders = AppHelper.parseOrderList(result);
                callback.onResult(orders, orders.size(), message);
            } else {
                callback.onResult(null, 0, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onParseError();
        }
    }
}
