/*
 * Stand-in for Alipay's PayTask (a billing service that is not rebuilt here). Every payment is
 * answered unpaid: the user cancelled (resultStatus 6001). Only a test's own call to setAnswer
 * may give another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String answer = "6001";

    public PayTask(Activity activity) {
    }

    public static void setAnswer(String resultStatus) {
        answer = resultStatus;
    }

    /**
     * Ignores its arguments and pays nothing, unlike Alipay's, which pays payInfo's order.
     */
    public String pay(String payInfo, boolean showLoading) {
        return "resultStatus={" + answer + "};memo={" + ("6001".equals(answer) ? "用户取消" : "")
                + "};result={}";
    }
}
