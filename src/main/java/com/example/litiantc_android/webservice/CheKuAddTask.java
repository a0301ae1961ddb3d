/*
 * Sends one Ck_Add SOAP request built from the seventeen strings captured at construction and
 * reports the outcome to a CheKuAddCallback. run() does all the work: it fills a SoapObject, hands
 * it to AppHelper.callSoap, reads the first object of the returned JSON array and turns its
 * retun_code into a boolean. Each path through run() ends in a single callback call, made on
 * whichever thread runs the task.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class CheKuAddTask implements Runnable {
    final ChekuApi outer;
    final String userId;
    final String province;
    final String city;
    final String district;
    final String parkingNo;
    final String longitude;
    final String latitude;
    final String payWay;
    final String status;
    final String time1;
    final String time2;
    final String time3;
    final String time4;
    final String price;
    final String remark;
    final String weekdays;
    final String spaceType;
    final CheKuAddCallback callback;

    /**
     * Only stores its arguments, so nothing is sent until run() is called and the values sent are
     * the ones given here.
     */
    CheKuAddTask(ChekuApi outer, String userId, String province, String city, String district,
                  String parkingNo, String longitude, String latitude, String payWay, String status,
                  String time1, String time2, String time3, String time4,
                  String price, String remark, String weekdays, String spaceType,
                  CheKuAddCallback callback) {
        this.outer = outer;
        this.userId = userId;
        this.province = province;
        this.city = city;
        this.district = district;
        this.parkingNo = parkingNo;
        this.longitude = longitude;
        this.latitude = latitude;
        this.payWay = payWay;
        this.status = status;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.time4 = time4;
        this.price = price;
        this.remark = remark;
        this.weekdays = weekdays;
        this.spaceType = spaceType;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Each field goes under the server's parameter name as written, e.g. userId as hyh and
        // weekdays as xq2.
        SoapObject request = new SoapObject(AppHelper.namespace, "Ck_Add");
        request.addProperty("hyh", userId);
        request.addProperty("sf", province);
        request.addProperty("cs", city);
        request.addProperty("xq", district);
        request.addProperty("ckbh", parkingNo);
        request.addProperty("lo", longitude);
        request.addProperty("la", latitude);
        request.addProperty("czfs", payWay);
        request.addProperty("zt", status);
        request.addProperty("czsj1", time1);
        request.addProperty("czsj2", time2);
        request.addProperty("czsj3", time3);
        request.addProperty("czsj4", time4);
        request.addProperty("jg", price);
        request.addProperty("bz", remark);
        request.addProperty("xq2", weekdays);
        request.addProperty("dsdx", spaceType);

        String result;
        try {
            // Any exception from the call goes to onError and returns before any JSON is read.
            result = AppHelper.callSoap(request, "Ck_Add");
        } catch (Exception e) {
            callback.onError();
            return;
        }
        try {
            // The reply must be a JSON array whose first object has retun_code and retun_msg. A
            // missing key, an empty array or non-JSON text throws JSONException and ends in
            // onParseError.
            JSONObject json = new JSONArray(result).getJSONObject(0);
            int code = json.getInt("retun_code");
            String message = json.getString("retun_msg");
            // Only code 500 counts as success. Any other code, e.g. 400, gives onResult(false,
            // message), passing on the server's message.
            if (code == 500) {
                callback.onResult(true, message);
            } else {
                callback.onResult(false, message);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
