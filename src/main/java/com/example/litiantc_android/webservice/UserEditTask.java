/*
 * Saves a user's profile through the Hy_Edit SOAP call and reports the outcome to a
 * UserEditCallback. The request carries six values read from a UserBean plus a captcha. The
 * UserBean passed in is returned to the callback in both the success and failure cases, so the
 * caller gets back its own object, not one built from the reply.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

final class UserEditTask implements Runnable {
    final UserBean user;
    final String captcha;
    final UserEditCallback callback;

    UserEditTask(UserBean user, String captcha, UserEditCallback callback) {
        this.user = user;
        this.captcha = captcha;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "Hy_Edit");
        // The getters run when run() starts, so the bean's values at that moment are the ones
        // sent.
        request.addProperty("hyh", user.getUserid());
        request.addProperty("pwd", user.getPassword());
        request.addProperty("lxr", user.getLxr());
        request.addProperty("lxdh", user.getLxdh());
        request.addProperty("yhk", user.getYhk());
        request.addProperty("khh", user.getKhh());
        request.addProperty("yzm", captcha);
        String result;
        try {
            result = AppHelper.callSoap(request, "Hy_Edit");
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
                callback.onResult(true, user, message);
            } else {
                callback.onResult(false, user, message);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
