/*
 * Loads a user's recharge records with the MyCzjl SOAP call. It hands them, or null on a non-500
 * code, with the server message to a RechargeListCallback. The user id comes from the UserBean
 * given at construction and is read when run() starts.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;
import com.example.litiantc_android.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class RechargeRecordTask implements Runnable {
    final RechargeListCallback callback;
    final UserBean user;
    final UserDao owner;

    RechargeRecordTask(UserDao owner, UserBean user, RechargeListCallback callback) {
        this.owner = owner;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result;
        SoapObject request = new SoapObject(AppHelper.namespace, "MyCzjl");
        // user must be non-null. getUserid runs before any callback, so a null user makes run()
        // throw without calling back.
        request.addProperty("hyx", user.getUserid());
        // cwlx is a constant here, not a constructor argument.
        request.addProperty("cwlx", "充值");
        try {
            result = AppHelper.callSoap(request, "MyCzjl");
        } catch (Exception e) {
            callback.onError();
            e.printStackTrace();
            return;
        }
        try {
            JSONArray rows = new JSONArray(result);
            JSONObject json = rows.getJSONObject(0);
            int code = json.getInt("retun_code");
            String message = json.getString("retun_msg");
            if (code == 500) {
                ArrayList<HashMap<String, String>> list = AppHelper.parseRechargeList(result);
                callback.onResult(list, message);
            } else {
                callback.onResult(null, message);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
