/*
 * Makes the same Login SOAP call as LoginTask but also reports a success flag and the server
 * message through LoginWithMessageCallback. JSON failures are turned into a failed login instead
 * of going to onParseError.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class LoginWithMessageTask implements Runnable {
    final String name;
    final String password;
    final LoginWithMessageCallback callback;

    LoginWithMessageTask(String name, String password, LoginWithMessageCallback callback) {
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
        // Starts empty so the catch below can report whatever message was read before parsing
        // failed.
        String message = "";
        try {
            result = AppHelper.callSoap(request, "Login");
        } catch (Exception e) {
            callback.onError();
            e.printStackTrace();
            return;
        }
        try {
            JSONObject json = new JSONArray(result).getJSONObject(0);
            int status = json.getInt("retun_code");
            message = json.getString("retun_msg");
            if (status == 500) {
                UserBean user = AppHelper.parseUser(json);
                callback.onLoginResult(user, true, message);
            } else {
                callback.onLoginResult(null, false, message);
            }
        } catch (JSONException e) {
            // The message is empty if parsing failed before retun_msg was read. It holds the
            // server text if a later step threw.
            callback.onLoginResult(null, false, message);
            e.printStackTrace();
        }
    }
}
