/*
 * Asks the web service's CkSl operation for the CheKuShouRu records of one id, parses the JSON
 * reply and reports one outcome to the callback. The SOAP call and the parse sit in separate try
 * blocks: a failed call gives onError, and a reply of the wrong shape gives onParseError. When the
 * first element carries retun_code 500, the reply is turned into beans; any other code becomes an
 * empty list.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;
import com.example.litiantc_android.bean.CheKuShouRuBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Loads the CheKuShouRu list for one record. Callbacks run on the worker thread.
 */
class CheKuShouRuListTask implements Runnable {
    final String recordId;
    final CheKuShouRuListCallback callback;
    final ChekuApi owner;

    CheKuShouRuListTask(ChekuApi owner, String recordId, CheKuShouRuListCallback callback) {
        this.owner = owner;
        this.recordId = recordId;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result;
        SoapObject request = new SoapObject(AppHelper.namespace, "CkSl");
        request.addProperty("id", recordId);
        try {
            result = AppHelper.callSoap(request, "CkSl");
        } catch (Exception e) {
            // onError runs first, then the stack trace is printed and run returns, so no parse is
            // tried on a failed call.
            callback.onError();
            e.printStackTrace();
            return;
        }
        try {
            JSONArray rows = new JSONArray(result);
            // An empty array throws JSONException here, so it is reported as onParseError and not
            // as an empty list.
            JSONObject json = rows.getJSONObject(0);
            int code = json.getInt("retun_code");
            // The value is unused, but reading it makes a reply without retun_msg fail as a parse
            // error.
            json.getString("retun_msg");
            if (code == 500) {
                // The whole reply string goes to the list parser, not just element 0.
                ArrayList<CheKuShouRuBean> records = AppHelper.parseCheKuShouRuList(result);
                // The total is the parsed list's size; for example, three beans give a total of 3.
                callback.onListLoaded(records, records.size());
            } else {
                // Any code other than 500 is reported as an empty list with a total of 0. Callers
                // can't tell this apart from a real empty result.
                callback.onListLoaded(new ArrayList<CheKuShouRuBean>(), 0);
            }
        } catch (JSONException e) {
            callback.onParseError();
            e.printStackTrace();
        }
    }
}
