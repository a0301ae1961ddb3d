/*
 * Stand-in for the Baidu push SDK's PushManager (the push server is not rebuilt here): starting
 * work binds this install at once and delivers onBind to the app's PushMessageReceiver, with a
 * user id and channel id made once for the install and kept.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE);
        if (!prefs.contains("channel_id")) {
            prefs.edit().putString("user_id", idOf(UUID.randomUUID()))
                    .putString("channel_id", idOf(UUID.randomUUID())).commit();
        }
        context.sendBroadcast(new Intent("com.baidu.android.pushservice.action.RECEIVE")
                .setPackage(context.getPackageName()).putExtra("method", "bind")
                .putExtra("error_code", 0).putExtra("app_id", apiKey)
                .putExtra("user_id", prefs.getString("user_id", ""))
                .putExtra("channel_id", prefs.getString("channel_id", ""))
                .putExtra("request_id", idOf(UUID.randomUUID())));
    }

    /**
     * Clearing the sign bit keeps each id a non-negative decimal; Baidu's real ids come from its
     * push server.
     */
    private static String idOf(UUID uuid) {
        return Long.toUnsignedString(uuid.getMostSignificantBits() & Long.MAX_VALUE);
    }
}
