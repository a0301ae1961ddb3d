/*
 * Submits a withdrawal as a SOAP TxAdd call and reports to the activity's handler. It posts what
 * 102, with no data, when the reply's first object carries the current user id in hyh, or what 200
 * with a text under "msg" otherwise. It reads the user id, the typed amount and the activity's
 * orderNo and cardNo, so those must be set before the task runs.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//This is the submission of the withdrawal request
class WithdrawSubmitTask implements Runnable {
    final Dqje_Tx activity;

    WithdrawSubmitTask(Dqje_Tx activity)
    {
        this.activity= activity;
    }
    @Override
    public void run() {

        String userid = AppHelper.getUser(activity.getApplicationContext()).getUserid();
        org.ksoap2.serialization.SoapObject request = new org.ksoap2.serialization.SoapObject(AppHelper.namespace,"TxAdd");
        EditText amountEdit=(EditText)activity.findViewById( R.id.dqje_tx_txje);
        // The amount goes as typed, with no parsing: an input of 50 is sent as the text "50", and
        // empty input as an empty string.
        String txje=amountEdit.getText().toString();
        request.addProperty("hyx",userid) ;
        request.addProperty("ddje",txje);
        request.addProperty("ddh",activity.orderNo );
        request.addProperty("yhk", activity.cardNo);
        String json;
        try {
            // Any exception from the call is shown as the network error text.
            json = AppHelper.callSoap(request,"TxAdd");//请求webservice服务获得json数据
        }catch (Exception e)
        {
            Message msg=new Message();
            msg.what=200;
            Bundle bundle=new Bundle();
            bundle.putString("msg", activity.getResources().getString(R.string.networkerr));
            msg.setData(bundle);
            msg.what=200;
            activity.handler.sendMessage(msg);
            e.printStackTrace();
            return;
        }

        try {
            JSONArray array=new JSONArray(json);
            // An empty array throws here and ends in the same failure message as a wrong hyh.
            JSONObject jsonObject=array.getJSONObject(0);
            // Success needs the returned hyh to equal the current user id. Any other id, or a
            // missing hyh, ends in the failure message.
            if(jsonObject.getString("hyh")!=null&&jsonObject.getString("hyh").equals(AppHelper.getUser(activity.getApplicationContext()).getUserid())){
                Message msg=new Message();
                msg.what=102;
                activity.handler.sendMessage(msg);
            }else{
                throw new JSONException("hyh");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Message msg=new Message();
            msg.what=200;
            Bundle bundle=new Bundle();
            bundle.putString("msg", "提交申请失败,请信息是否有误");
            msg.setData(bundle);
            activity.handler.sendMessage(msg);
        }

    }
}
