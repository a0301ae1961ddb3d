/*
 * Stand-in for the WeChat SDK's WXAPIFactory (billing is not rebuilt here). Its API answers every
 * request unpaid: WeChat hands back to the app's wxapi.WXPayEntryActivity an answer with error
 * code -2 (the user cancelled). Only a test's own call to setAnswer may give another code.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static int answer = -2;

    public static void setAnswer(int errCode) {
        answer = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                // WeChat is never opened: the app's own pay entry activity starts at once with the
                // set answer.
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra("wx_type", req.getType()).putExtra("wx_errCode", answer)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Only the extras sendReq adds are read.
                if (intent == null || !intent.hasExtra("wx_type")) {
                    return false;
                }
                handler.onResp(new BaseResp(intent.getIntExtra("wx_type", 0), intent.getIntExtra("wx_errCode", -2)));
                return true;
            }
        };
    }
}
