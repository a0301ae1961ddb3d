/*
 * Logs in with a name and password through the Login SOAP call and hands a UserBean, or null, to a
 * LoginCallback. Only code 500 yields a user, which AppHelper.parseUser builds from the first
 * reply object. Any other code gives null, and the callback never receives the server message.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoginTask implements Runnable {
    final UserDao service;
    final String name;
    final String password;
    final LoginCallback callback;

    LoginTask(UserDao service, String name, String password, LoginCallback callback) {
        this.service = service;
        this.name = name;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "Login");
        request.addProperty("name", name);
        request.addProperty("pwd", password);
        String result;
        try {
            result = AppHelper.callSoap(request, "Login");
        } catch (Exception e) {
            callback.onError();
            e.printStackTrace();
            return;
        }
        try {
            // A reply that is not a JSON array, is empty, or lacks retun_code or retun_msg throws
            // JSONException. It then reaches onParseError instead of onLogin.
            JSONObject json = new JSONArray(result).getJSONObject(0);
            int status = json.getInt("retun_code");
            String message = json.getString("retun_msg");
            if (status == 500) {
                UserBean user = AppHelper.parseUser(json);
                callback.onLogin(user);
            } else {
                callback.onLogin(null);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
