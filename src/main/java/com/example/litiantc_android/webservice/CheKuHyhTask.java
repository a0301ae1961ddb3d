/*
 * Lists the records tied to one user id through the CkHyh SOAP call and reports them to a
 * CheKuListCallback as a list plus its size. A failure is signalled by null and -1 rather than by
 * an empty list.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.CheKuBean;
import com.example.litiantc_android.AppHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class CheKuHyhTask implements Runnable {
    final ChekuApi service;
    final String userId;
    final CheKuListCallback callback;

    CheKuHyhTask(ChekuApi service, String userId, CheKuListCallback callback) {
        this.service = service;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        SoapObject request = new SoapObject(AppHelper.namespace, "CkHyh");
        request.addProperty("hyh", userId);
        String result;
        try {
            result = AppHelper.callSoap(request, "CkHyh");
        } catch (Exception e) {
            callback.onError();
            return;
        }
        // An empty reply counts as no data and skips JSON parsing. It gives the same null, -1
        // result as a non-500 code.
        if (result.equals("")) {
            callback.onListLoaded(null, -1);
        } else {
            try {
                JSONObject json = new JSONArray(result).getJSONObject(0);
                int status = json.getInt("retun_code");
                if (status == 500) {
                    // retun_msg is not read here, so a reply without it can still succeed. The
                    // count passed is list.size(), e.g. 3 for three parsed records.
                    ArrayList<CheKuBean> list = AppHelper.parseCheKuList(result);
                    callback.onListLoaded(list, list.size());
                } else {
                    callback.onListLoaded(null, -1);
                }
            } catch (JSONException e) {
                callback.onParseError();
                e.printStackTrace();
            }
        }
    }
}
