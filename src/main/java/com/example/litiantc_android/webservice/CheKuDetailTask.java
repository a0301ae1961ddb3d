/*
 * Fetches one record by id through the CkDetail SOAP call. It hands the parsed CheKuBean, or null,
 * to a CheKuDetailCallback together with the server message. Call failures go to onError and JSON
 * failures go to onParseError.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.CheKuBean;
import com.example.litiantc_android.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class CheKuDetailTask implements Runnable {
    final ChekuApi service;
    final String recordId;
    final CheKuDetailCallback callback;

    CheKuDetailTask(ChekuApi service, String recordId, CheKuDetailCallback callback) {
        this.service = service;
        this.recordId = recordId;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "CkDetail");
        request.addProperty("id", recordId);
        String result;
        try {
            result = AppHelper.callSoap(request, "CkDetail");
        } catch (Exception e) {
            callback.onError();
            return;
        }
        try {
            JSONObject json = new JSONArray(result).getJSONObject(0);
            int status = json.getInt("retun_code");
            String message = json.getString("retun_msg");
            if (status == 500) {
                // The whole reply text, not just the first object, goes to
                // AppHelper.parseSingleCheKu. A non-500 code gives null along with the message.
                CheKuBean parking = AppHelper.parseSingleCheKu(result);
                callback.onDetailLoaded(parking, message);
            } else {
                callback.onDetailLoaded(null, message);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
