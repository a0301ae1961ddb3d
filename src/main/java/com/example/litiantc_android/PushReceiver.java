/*
 * Receives Baidu push events. A successful bind records the bind flag through BindFlagPrefs,
 * stores the user id, channel id and context in static fields, and starts bindTask on a new
 * thread; a successful unbind records the flag as false. A clicked notification has its title and
 * description wrapped in a one-element JSON array and shown in MsgText, and onSetTags likewise
 * opens MsgText with its summary string. The message and arrival callbacks read the mykey value
 * from custom content.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends PushMessageReceiver {

    public static final String TAG = PushReceiver.class
            .getSimpleName();
    /**
     * Written by onBind only after a successful bind; until then these keep their initial values.
     */
    public static Context appContext;
    public static String userId = "";
    public static String channelId = "";
    // 打开消息界面显示推送内容
    private void startMessageActivity(Context context, String flag) {
        // 将消息保存起来
        BindFlagPrefs.bindFlag=flag;
        // title and msg stay null when the parse below throws; MsgText is started either way, with
        // whatever values they hold.
        String msg = null, title = null;
        try {
            // Expects a JSON array whose first object has title and msg keys, the shape
            // onNotificationClicked builds.
            JSONArray jsonArray = new JSONArray(flag);
            JSONObject object = jsonArray.getJSONObject(0);
            title = object.getString("title");
            msg = object.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Intent notifyIntent = new Intent();
        notifyIntent.setClass(context.getApplicationContext(),
                MsgText.class);
        // Needed because the activity is started from the application context rather than an
        // Activity, and Android requires such starts to carry FLAG_ACTIVITY_NEW_TASK.
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifyIntent.putExtra("title", title);
        notifyIntent.putExtra("msg", msg);
        context.getApplicationContext().startActivity(notifyIntent);
    }

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.e("onBind", responseString);

        // Only errorCode 0 records the bind flag, stores the fields below and starts the bind task.
        if (errorCode == 0) {
            // 绑定成功
            BindFlagPrefs.saveBindFlag(context,
                    true);
        } else {
            return;
        }
        // Stored before bindTask starts, so they are in place when the new thread begins.
        PushReceiver.userId = userId;
        PushReceiver.channelId = channelId;
        PushReceiver.appContext = context;
        // Each successful bind starts a new thread running the same bindTask instance.
        new Thread(bindTask).start();
    }

    /**
     * Field initializers run when the receiver is constructed, so bindTask is set before any
     * onBind call even though it is declared below that method.
     */
    Runnable bindTask = new PushChannelRunnable(this);

    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
    }

    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;

        // 自定义内容获取方式，mykey和myvalue对应透传消息推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            // A malformed custom string is printed and caught here, so the callback returns
            // normally.
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String messageString = "透传消息 message=\"" + description
                + "\" customContentString=" + customContentString;

        // Same custom-content parse as onMessage.
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    // 消息点击事件
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        // JSONObject.quote escapes and quotes each value, so a title such as a"b becomes "a\"b"
        // and the array stays valid for startMessageActivity to parse.
        String notifyString = "[{\"title\":" + JSONObject.quote(title) + ",\"msg\":"
                + JSONObject.quote(description) + "}]";

        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // MsgText opens whether or not custom content was present or parsed.
        startMessageActivity(context, notifyString);
    }

    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;

        // The summary text itself is passed as the flag, which startMessageActivity saves and then
        // tries to parse.
        startMessageActivity(context, responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;


        // Only a successful unbind clears the saved bind flag; any other error code leaves it
        // unchanged.
        if (errorCode == 0) {
            // 解绑定成功
            BindFlagPrefs.saveBindFlag(context,
                    false);
        }
    }

}
