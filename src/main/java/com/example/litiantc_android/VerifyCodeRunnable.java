/*
 * Checks the server's SMS record against the current user and the typed code, then builds a full
 * UserBean with the new card details and sends it through the presenter. The reply must be a JSON
 * array whose first object has cxMobile equal to the user id and a cxContent whose second
 * colon-separated segment ends with the typed code. A mismatch or malformed JSON shows an error
 * and re-enables submit; a match hands the outcome to SubmitResultCallback.
 */
package com.example.litiantc_android;

import android.widget.Toast;

import com.example.litiantc_android.bean.UserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeRunnable implements Runnable {
    final SubmitCallback callback;
    final String code;

    VerifyCodeRunnable(SubmitCallback callback, String code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            // Here code is the raw reply text, not the SMS code itself; only the first array
            // element is examined.
            JSONArray jsonArray = new JSONArray(code);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String typedCode = callback.listener.activity.codeEdit.getText().toString();
            // Only the ending of the segment is compared: for cxContent "msg:123456" the segment
            // is "123456", so a typed "3456" matches as well as "123456".
            if (jsonObject.getString("cxMobile").equals(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getUserid()) &&
                    jsonObject.getString("cxContent").split(":")[1].endsWith(typedCode)) {
                String bankCard = callback.listener.activity.bankCardEdit.getText().toString();
                String bankName = callback.listener.activity.bankNameEdit.getText().toString();
                String name = callback.listener.activity.cardholderEdit.getText().toString();
                // Every field is copied from the stored user except setLxr, setYhk and setKhh,
                // which take the form's name, card and bank values; setIslogin is forced to 1.
                UserBean infobean = new UserBean();
                infobean.setUserid(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getUserid());
                infobean.setPassword(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getPassword());
                infobean.setLxr(name);
                infobean.setLxdh(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getLxdh());
                infobean.setDqje(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getDqje());
                infobean.setJrsj(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getJrsj());
                infobean.setDqsj(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getDqsj());
                infobean.setCph(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getCph());
                infobean.setYhk(bankCard);
                infobean.setKhh(bankName);
                infobean.setTuisonguserId(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getTuisonguserId());
                infobean.setChannelld(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getChannelld());
                infobean.setAppVer(AppHelper.getUser(callback.listener.activity.getApplicationContext()).getAppVer());
                infobean.setIslogin(1);
                // The typed code is sent along with the bean, and the server's verdict arrives in
                // SubmitResultCallback.
                callback.listener.activity.presenter.editUserInfo(infobean, typedCode, new SubmitResultCallback(this));
            } else {
                Toast.makeText(callback.listener.activity.getApplicationContext(), "验证码错误", Toast.LENGTH_SHORT).show();
                callback.listener.activity.submitButton.setEnabled(true);
                callback.listener.activity.submitButton.setBackgroundResource(R.drawable.shape_add_yhk_bt);
            }
        } catch (JSONException e) {
            callback.listener.activity.showError(callback.listener.activity.getResources().getString(R.string.JSON_ERR), 1);
            e.printStackTrace();
            callback.listener.activity.submitButton.setEnabled(true);
            callback.listener.activity.submitButton.setBackgroundResource(R.drawable.shape_add_yhk_bt);
        }
    }
}
