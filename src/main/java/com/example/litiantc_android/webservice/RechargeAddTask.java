/*
 * Records a recharge through the OnAdd SOAP call using a user id, amount, order number and pay
 * type, and reports the result to a RechargeAddCallback. It follows OrderAddTask: IOException and
 * XmlPullParserException from the call go to onError, and success returns a fixed text rather than
 * the server's message.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParserException;

final class RechargeAddTask implements Runnable {
    final String userId;
    final String amount;
    final String orderNo;
    final String payType;
    final RechargeAddCallback callback;

    RechargeAddTask(String userId, String amount, String orderNo, String payType,
                     RechargeAddCallback callback) {
        this.userId = userId;
        this.amount = amount;
        this.orderNo = orderNo;
        this.payType = payType;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "OnAdd");
        request.addProperty("hyx", userId);
        request.addProperty("ddje", amount);
        request.addProperty("ddh", orderNo);
        request.addProperty("fkfs", payType);
        String result;
        try {
            result = AppHelper.callSoap(request, "OnAdd");
        } catch (IOException e) {
            callback.onError();
            e.printStackTrace();
            return;
        } catch (XmlPullParserException e) {
            callback.onError();
            e.printStackTrace();
            return;
        }
        try {
            JSONObject json = new JSONArray(result).getJSONObject(0);
            int status = json.getInt("retun_code");
            // retun_msg is read only when the code is not 500, so a success reply needs only
            // retun_code. A failure reply without retun_msg ends in onParseError.
            if (status == 500) {
                callback.onResult(true, "充值成功");
            } else {
                String message = json.getString("retun_msg");
                callback.onResult(false, message);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
