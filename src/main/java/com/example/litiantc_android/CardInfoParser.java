/*
 * Checks the activity's cardNo, fetches the card details through AppHelper.fetchCardInfo and
 * reports back through the activity's handler. Every path below ends by sending one message. On
 * success it sends what 101 with the parsed JSONObject in obj. If the number is rejected, the
 * reply is empty, or the reply is not a JSON object, it sends what 201 with the error text under
 * the bundle key "msg".
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

//Looks up the info for the bound bank card number

class CardInfoParser implements Runnable {
    final Dqje_Tx activity;
    CardInfoParser(Dqje_Tx dqje_tx)
    {
        activity = dqje_tx;
    }
    @Override
    public void run() {
        // The literal text "null" and numbers shorter than two characters are rejected like empty
        // ones.
        if(activity. cardNo == null ||activity. cardNo.equals("") ||activity. cardNo.equals("null") || activity.cardNo.length() < 2 ){
            Message msg=new Message();
            Bundle   bundle=new Bundle();
            bundle. putString("msg","银行卡信息有误，请返回修改");
            msg.setData(bundle);
            msg.what=201;
            activity.handler.sendMessage(msg);
            return;
        }
        String json= AppHelper.fetchCardInfo(activity.cardNo);

        if(json==null||json.equals("")){
            Message msg=new Message();
            Bundle   bundle=new Bundle();
            bundle. putString("msg","银行卡信息有误，请返回修改");
            msg.setData(bundle);
            msg.what=201;
            activity.handler.sendMessage(msg);
            return;
        }
        try {
            Message msg=new Message();
            msg.what=101;
            // The reply must be a single JSON object; an array or plain text throws and falls to
            // the 201 branch.
            JSONObject jsonObject=new JSONObject(json);
            msg.obj=jsonObject;
            // The receiver reads the card details from obj; this path puts nothing in the bundle.
            activity.handler.sendMessage(msg);

        } catch (JSONException e) {
            Message msg=new Message();
            Bundle   bundle=new Bundle();
            bundle. putString("msg","银行卡信息有误，请返回修改");
            msg.setData(bundle);
            msg.what=201;
            activity.handler.sendMessage(msg);
            e.printStackTrace();
            return;
        }

    }
}
