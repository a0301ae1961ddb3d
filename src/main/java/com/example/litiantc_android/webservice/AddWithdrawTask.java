/*
 * Sends one withdrawal request (member id, amount, order number, bank card) to the "TxAdd" SOAP
 * operation. It reports the outcome through GenericResultCallback from the worker thread that runs
 * it. The reply is read as a JSON array whose first object carries retun_code and retun_msg.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class AddWithdrawTask implements Runnable {
    final String userId;
    final String amount;
    final GenericResultCallback callback;
    final UserDao owner;
    final String orderNo;
    final String bankCard;

    AddWithdrawTask(UserDao owner, String userId, String amount, String orderNo, String bankCard, GenericResultCallback callback) {
        this.owner = owner;
        this.userId = userId;
        this.amount = amount;
        this.orderNo = orderNo;
        this.bankCard = bankCard;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result;
        SoapObject request = new SoapObject(AppHelper.namespace,
                "TxAdd");
        request.addProperty("hyx", userId);
        request.addProperty("ddje", amount);
        request.addProperty("ddh", orderNo);
        request.addProperty("yhk", bankCard);
        try {
            // Any exception from the call goes to onError and nothing else is reported; a null
            // reply is reported below as a failure with fixed text.
            result = AppHelper.callSoap(request, "TxAdd");
        } catch (Exception e) {
            this.callback.onError();
            return;
        }
        if (result == null) {
            this.callback.onResult(false, "提现申请失败");
            return;
        }
        try {
            JSONArray rows = new JSONArray(result);
            JSONObject json = rows.getJSONObject(0);
            int code = json.getInt("retun_code");
            // Only code 500 counts as success, and then retun_msg is never read. A failure reply
            // without retun_msg, or an empty array, ends in onParseError.
            if (code == 500) {
                this.callback.onResult(true, "提现申请成功");
                return;
            }
            String message = json.getString("retun_msg");
            this.callback.onResult(false, message);
        } catch (JSONException e) {
            this.callback.onParseError();
        }
    }
}
