/*
 * Stand-in for the Baidu map SDK's BaiduMapNavigation: starts a VIEW intent for a map app's route
 * (throwing when no app answers it, unless web navigation is allowed) or for the web route page.
 */
package com.baidu.mapapi.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public final class BaiduMapNavigation {
    private static boolean supportWebNavi;

    private BaiduMapNavigation() {
    }

    /** When set, openBaiduMapNavi falls back to the web route instead of throwing. */
    public static void setSupportWebNavi(boolean support) {
        supportWebNavi = support;
    }

    public static void openBaiduMapNavi(NaviParaOption para, Context context)
            throws BaiduMapAppNotSupportNaviException {
        Uri uri = routeUri(new Uri.Builder().scheme("baidumap").authority("map")
                .appendPath("direction"), para);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            if (supportWebNavi) {
                openWebBaiduMapNavi(para, context);
                return;
            }
            throw new BaiduMapAppNotSupportNaviException("No app answers " + uri);
        }
        start(context, intent);
    }

    public static void openWebBaiduMapNavi(NaviParaOption para, Context context) {
        Uri uri = routeUri(new Uri.Builder().scheme("https").authority("api.map.baidu.com")
                .appendPath("direction").appendQueryParameter("output", "html"), para);
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static Uri routeUri(Uri.Builder builder, NaviParaOption para) {
        if (para.startPoint != null) {
            builder.appendQueryParameter("origin", place(para.startPoint, para.startName));
        }
        if (para.endPoint != null) {
            builder.appendQueryParameter("destination", place(para.endPoint, para.endName));
        }
        return builder.appendQueryParameter("mode", "driving").build();
    }

    private static String place(LatLng point, String name) {
        String place = "latlng:" + point.latitude + "," + point.longitude;
        return name == null ? place : place + "|name:" + name;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
