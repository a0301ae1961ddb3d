/*
 * Signs in again with the stored user id and password through a SOAP Login call, then reports to
 * the withdrawal activity's handler. Success posts what 100 with the first object of the returned
 * JSON array in obj. Each failure posts what 200 with a text under "msg", chosen by where it
 * failed: missing credentials, a call that throws, a rejected or empty reply, or a reply that is
 * not a JSON array.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//This is the task related to logging in
class LoginTask implements Runnable
{
    final Dqje_Tx activity;

    LoginTask(Dqje_Tx dqje_tx)
    {
        activity = dqje_tx;
    }
    @Override
    public void run() {
        String username= AppHelper.getUser(activity.getApplicationContext()).getUserid();
        String password=AppHelper.getUser(activity.getApplicationContext()).getPassword();
        // Empty credentials stop here without any network call.
        if(username == null || password == null || "".equals(username) || "".equals(password)){
            Message msg=new Message();
            Bundle   bundle=new Bundle();
            bundle. putString("msg",activity.getResources().getString(R.string.namepasserr));
            msg.setData(bundle);
            msg.what=200;
            activity.handler.sendMessage(msg);
            return;
        }

        org.ksoap2.serialization.SoapObject request = new org.ksoap2.serialization.SoapObject(AppHelper.namespace,"Login");
        request.addProperty("name", username);
        request.addProperty("pwd", password);
        String json;
        try {
            // Any exception from the call, not only I/O, is reported as a network error.
            json = AppHelper.callSoap(request,"Login");//请求webservice服务获得json数据
        }catch (Exception e)
        {
            Message msg=new Message();
            Bundle   bundle=new Bundle();
            bundle. putString("msg",activity.getResources().getString(R.string.networkerr));
            msg.setData(bundle);
            msg.what=200;
            activity.handler.sendMessage(msg);
            e.printStackTrace();
            return;
        }

        // Besides null and empty, one exact reply text means rejected credentials; it must match
        // in full, so the same text with added spaces reaches the JSON parse instead.
        if(json==null||json.equals("")||"用户名或密码错误".equals(json)){
            Message msg=new Message();
            Bundle   bundle=new Bundle();
            bundle. putString("msg",activity.getResources().getString(R.string.namepasserr));
            msg.setData(bundle);
            msg.what=200;
            activity.handler.sendMessage(msg);
            return;
        }
        try {

            // Only the first element is used.
            JSONArray jsonArray=new JSONArray(json);
            // An empty array "[]" makes get(0) throw JSONException, so "[]" itself goes out as the
            // message text.
            JSONObject jsonObject= (JSONObject) jsonArray.get(0);
            Message msg=new Message();
            msg.obj=jsonObject;
            msg.what=100;
            activity.handler.sendMessage(msg);

        } catch (JSONException e) {
            Message msg=new Message();
            Bundle   bundle=new Bundle();
            bundle. putString("msg",json);
            msg.setData(bundle);
            msg.what=200;
            activity.handler.sendMessage(msg);
            e.printStackTrace();
            return;
        }

    }
}
