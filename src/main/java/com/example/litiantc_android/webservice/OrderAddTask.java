/*
 * Submits one order through the Dd_Add SOAP call, built from seven strings, and reports the
 * outcome to an OrderAddCallback. run() builds the request, calls AppHelper.callSoap and checks
 * retun_code in the first object of the JSON reply. On success the callback gets a fixed success
 * text instead of the server message.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParserException;

final class OrderAddTask implements Runnable {
    final String userId;
    final String parkingId;
    final String amount;
    final String remark;
    final String orderNo;
    final String payType;
    final String leaveTime;
    final OrderAddCallback callback;

    OrderAddTask(String userId, String parkingId, String amount, String remark, String orderNo,
                  String payType, String leaveTime, OrderAddCallback callback) {
        this.userId = userId;
        this.parkingId = parkingId;
        this.amount = amount;
        this.remark = remark;
        this.orderNo = orderNo;
        this.payType = payType;
        this.leaveTime = leaveTime;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "Dd_Add");
        request.addProperty("hyx", userId);
        request.addProperty("ck_id", parkingId);
        request.addProperty("ddje", amount);
        request.addProperty("ddbz", remark);
        request.addProperty("ddh", orderNo);
        request.addProperty("fkfs", payType);
        request.addProperty("lksj", leaveTime);

        String result;
        try {
            // IOException and XmlPullParserException from the call are each logged and sent to
            // onError. The two branches do the same thing.
            result = AppHelper.callSoap(request, "Dd_Add");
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
            // retun_msg is read only on failure. A success reply without it still reports success,
            // while a failure reply without it ends in onParseError.
            if (status == 500) {
                callback.onResult(true, "添加订单成功");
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
