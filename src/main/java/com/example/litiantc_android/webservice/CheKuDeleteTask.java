/*
 * Deletes one record by id through the "CkDel" SOAP operation on the thread that runs it. It then
 * calls the callback with the result, a parse error or an error.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class CheKuDeleteTask implements Runnable {
    final String recordId;
    final CheKuDeleteResultCallback callback;
    final ChekuApi owner;

    CheKuDeleteTask(ChekuApi owner, String recordId, CheKuDeleteResultCallback callback) {
        this.owner = owner;
        this.recordId = recordId;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result;
        SoapObject request = new SoapObject(AppHelper.namespace, "CkDel");
        request.addProperty("id", recordId);
        try {
            result = AppHelper.callSoap(request, "CkDel");
        } catch (Exception e) {
            callback.onError();
            e.printStackTrace();
            return;
        }
        // A null reply is a failure with fixed text and no parse attempt.
        if (result == null) {
            callback.onResult(false, "删除失败!");
            return;
        }
        try {
            JSONArray rows = new JSONArray(result);
            JSONObject json = rows.getJSONObject(0);
            int code = json.getInt("retun_code");
            // retun_msg is read before the code is judged, so a reply lacking it goes to
            // onParseError even when the code is 500, the only success value.
            String message = json.getString("retun_msg");
            boolean success = code == 500;
            callback.onResult(success, message);
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
