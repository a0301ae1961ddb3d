/*
 * Searches records with the CkList SOAP call and returns Map_CheKuBean objects to a
 * MapCheKuListCallback. The request carries a position, a distance, time1 and payWay. run() checks
 * retun_code on the first JSON object, then has Gson decode the whole reply through
 * CheKuListTypeToken and copies the result into an ArrayList. A non-500 code gives a null list
 * with the server message.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.Map_CheKuBean;
import com.example.litiantc_android.AppHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class CheKuListTask implements Runnable {
    final ChekuApi service;
    final String latitude;
    final String longitude;
    final String distance;
    final String time1;
    final String payWay;
    final MapCheKuListCallback callback;

    CheKuListTask(ChekuApi service, String latitude, String longitude, String distance,
                   String time1, String payWay, MapCheKuListCallback callback) {
        this.service = service;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.time1 = time1;
        this.payWay = payWay;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "CkList");
        request.addProperty("la", latitude);
        request.addProperty("lo", longitude);
        request.addProperty("distance", distance);
        request.addProperty("czsj1", time1);
        request.addProperty("czfs", payWay);
        String result;
        try {
            result = AppHelper.callSoap(request, "CkList");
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
                // A TypeToken subclass keeps the generic type LinkedList<Map_CheKuBean> at
                // runtime. Gson needs that type to build typed elements instead of plain maps.
                TypeToken<LinkedList<Map_CheKuBean>> tt = new CheKuListTypeToken(this);
                // Gson decodes each element of the reply array into one Map_CheKuBean, so a
                // three-element reply gives three entries.
                LinkedList<Map_CheKuBean> parkings = new Gson().fromJson(result, tt.getType());
                ArrayList<Map_CheKuBean> list = new ArrayList<>();
                // The copy into an ArrayList keeps element order and matches the type the callback
                // takes.
                for (Map_CheKuBean parking : parkings) {
                    list.add(parking);
                }
                callback.onListLoaded(list, message);
            } else {
                callback.onListLoaded(null, message);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
