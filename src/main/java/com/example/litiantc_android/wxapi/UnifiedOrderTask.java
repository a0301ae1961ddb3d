/*
 * Builds a signed unified-order request from the activity's ddje, ddh and spName and posts it as
 * XML to the WeChat Pay unified order endpoint. On a parsed reply it wraps the returned prepay_id
 * in a signed PayReq and hands that to activity.api. The text watchers set ddje and ddh, so they
 * must run before this task. Progress and each caught failure reach the activity only as messages
 * sent to activity.handler. Every failure is reported as the same pair of messages.
 */
package com.example.litiantc_android.wxapi;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Runnable that requests a unified order and sends the pay request
 */
class UnifiedOrderTask implements Runnable {
    /**
     * the payment activity
     */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    UnifiedOrderTask(WXPayEntryActivity activity) {
        this.activity = activity;
    }
    /**
     * the job of this runnable
     */
    @Override
    public void run() {
        // Converts the amount to integer hundredths for total_fee, rounding to the nearest, so a
        // ddje of 9.5 gives 950.
        Integer total = Math.round(activity.ddje * 100);
        List<BasicNameValuePair> postParam = new ArrayList<BasicNameValuePair>();
        postParam.add(new BasicNameValuePair("appid", ""));
        postParam.add(new BasicNameValuePair("body", activity.spName));
        postParam.add(new BasicNameValuePair("", ""));
        postParam.add(new BasicNameValuePair("nonce_str", activity.randomNonce()));
        postParam.add(new BasicNameValuePair("notify_url", "http://www.paynotify.example/weixin.aspx"));//设置微信支付通知服务器URL
        postParam.add(new BasicNameValuePair("out_trade_no", activity.ddh));//设置商户订单号
        postParam.add(new BasicNameValuePair("spbill_create_ip", activity.getIpAddress()));//获取手机的IP
        postParam.add(new BasicNameValuePair("total_fee", total.toString()));
        postParam.add(new BasicNameValuePair("trade_type", "APP"));
        // The signature covers every pair added so far, so it must be computed after all
        // parameters are in the list and appended last.
        String sign = activity.buildSign(postParam, "");
        postParam.add(new BasicNameValuePair("sign", sign));

        // Two what=103 messages go out before the request: one with arg1 2 carrying text under
        // "text", then one with arg1 1.
        Message msg = new Message();
        {msg.what = 103;
            msg.arg1 = 2;
            Bundle data = new Bundle();
            data.putString("text", "获取订单中请稍候...");
            msg.setData(data);
            activity.handler.sendMessage(msg);}
        {msg = new Message();
            msg.what = 103;
            msg.arg1 = 1;
            activity.handler.sendMessage(msg);}
            byte[] buf = null;
            try {
                // The XML's platform-default bytes are turned into a string with each byte read as
                // one ISO-8859-1 char before posting.
                buf = HttpPoster.post("https://api.mch.weixin.qq.com/pay/unifiedorder", new String(activity.buildXml(postParam).getBytes(), "ISO8859-1"));
            } catch (UnsupportedEncodingException e) {
                // Each failure in this method reports the same pair: a what=102 message with a
                // "msg" entry, then a what=103 message with arg1 3.
                Message errorMsg=new Message();
                Bundle errorData = new Bundle();
                errorMsg.what = 102;
                errorData.putString("msg", "");
                errorMsg.setData(errorData);
                activity.handler.sendMessage(errorMsg);
                Message dismissMsg=new Message();
                dismissMsg.what= 103;
                dismissMsg.arg1=3;
                activity.handler.sendMessage(dismissMsg);
                activity.finish();
            } catch (ClientProtocolException e) {
                Message errorMsg=new Message();
                Bundle errorData = new Bundle();
                errorMsg.what = 102;
                errorData.putString("msg", "");
                errorMsg.setData(errorData);
                activity.handler.sendMessage(errorMsg);
                Message dismissMsg=new Message();
                dismissMsg.what= 103;
                dismissMsg.arg1=3;
                activity.handler.sendMessage(dismissMsg);
                return;
            } catch (IOException e) {
                Message errorMsg=new Message();
                Bundle errorData = new Bundle();
                errorMsg.what = 102;
                errorData.putString("msg", "");
                errorMsg.setData(errorData);
                activity.handler.sendMessage(errorMsg);
                Message dismissMsg=new Message();
                dismissMsg.what= 103;
                dismissMsg.arg1=3;
                activity.handler.sendMessage(dismissMsg);
                return;
            }
            // A null or empty reply counts as failure, and otherwise the bytes are decoded with
            // the platform default charset.
            if (buf != null && buf.length > 0) {
                String content = new String(buf);
                Map<String, String> xml = null;
                try {
                    // A null map from parseXml is handled as failure in the else branch below.
                    xml = activity.parseXml(content);
                    if (xml != null) {
                        activity.is_need_zf = true;
                        Log.e(WXPayEntryActivity.class.getName(), ""+activity.is_need_zf);
                        PayReq req = new PayReq();
                        // The PayReq fields are later signed under the names appid, noncestr,
                        // package, partnerid, prepayid and timestamp, which differ from the
                        // underscore names of the order request.
                        req.appId = "";
                        req.partnerId = "";
                        req.prepayId = xml.get("prepay_id");
                        // A new nonce is drawn here rather than reusing the order request's, and
                        // the timestamp is currentSeconds() as a decimal string.
                        req.nonceStr = activity.randomNonce();
                        req.timeStamp = String.valueOf(activity.currentSeconds());
                        // package takes the form prepay_id=<id>, using the same id as prepayId.
                        req.packageValue = "prepay_id=" + xml.get("prepay_id");

                        List<BasicNameValuePair> signParams = new ArrayList<BasicNameValuePair>();
                        signParams.add(new BasicNameValuePair("appid", req.appId));
                        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                        signParams.add(new BasicNameValuePair("package", req.packageValue));
                        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
                        // The sign is computed only after all six signed fields are set, and it
                        // must be in place before sendReq.
                        req.sign = activity.buildSign(signParams, "");
                        // A false result is reported like the other failures, and a true result
                        // only leads to a what=103, arg1 2 message with new text, so the payment
                        // outcome is not handled here.
                        if (!activity.api.sendReq(req)) {
                            Message errorMsg=new Message();
                            Bundle errorData = new Bundle();
                            errorMsg.what = 102;
                            errorData.putString("msg", "");
                            errorMsg.setData(errorData);
                            activity.handler.sendMessage(errorMsg);
                            Message dismissMsg=new Message();
                            dismissMsg.what= 103;
                            dismissMsg.arg1=3;
                            activity.handler.sendMessage(dismissMsg);
                        }
                        else{
                            Message progressMsg=new Message();
                            progressMsg.what= 103;
                            progressMsg.arg1=2;
                            Bundle progressData = new Bundle();
                            progressData.putString("text", "正在支付,请稍后...");
                            progressMsg.setData(progressData);
                            activity.handler.sendMessage(progressMsg);
                        }
                    } else {
                        Message errorMsg=new Message();
                        Bundle errorData = new Bundle();
                        errorMsg.what = 102;
                        errorData.putString("msg", "");
                        errorMsg.setData(errorData);
                        activity.handler.sendMessage(errorMsg);
                        Message dismissMsg=new Message();
                        dismissMsg.what= 103;
                        dismissMsg.arg1=3;
                        activity.handler.sendMessage(dismissMsg);
                    }
                } catch (XmlPullParserException e) {
                    Message errorMsg=new Message();
                    Bundle errorData = new Bundle();
                    errorMsg.what = 102;
                    errorData.putString("msg", "");
                    errorMsg.setData(errorData);
                    activity.handler.sendMessage(errorMsg);
                    Message dismissMsg=new Message();
                    dismissMsg.what= 103;
                    dismissMsg.arg1=3;
                    activity.handler.sendMessage(dismissMsg);
                    e.printStackTrace();
                } catch (IOException e) {
                    Message errorMsg=new Message();
                    Bundle errorData = new Bundle();
                    errorMsg.what = 102;
                    errorData.putString("msg", "");
                    errorMsg.setData(errorData);
                    activity.handler.sendMessage(errorMsg);
                    Message dismissMsg=new Message();
                    dismissMsg.what= 103;
                    dismissMsg.arg1=3;
                    activity.handler.sendMessage(dismissMsg);
                    e.printStackTrace();
                }
            } else {
                Message errorMsg=new Message();
                Bundle errorData = new Bundle();
                errorMsg.what = 102;
                errorData.putString("msg", "");
                errorMsg.setData(errorData);
                activity.handler.sendMessage(errorMsg);
                Message dismissMsg=new Message();
                dismissMsg.what= 103;
                dismissMsg.arg1=3;
                activity.handler.sendMessage(dismissMsg);
            }
    }
}
