/*
 * Registration screen: onCreate wires the back, get-code and register buttons to listener objects
 * holding this activity. The countdown fields, the handler, and the three tasks for sending the
 * SMS code, checking it and registering are all built at construction around this activity.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.Timer;

/**
 * @ClassName: Regist_Main
 * @Description: 注册界面
 */
public class Regist_Main extends Activity {
    int countdown = 0;
    Timer countdownTimer;

    Handler handler = new RegistHandler(this);
    Runnable registerTask = new RegistRequestRunnable(this);
    Runnable sendCodeTask = new SmsSendRunnable(this);
    Runnable verifyCodeTask = new SmsVerifyRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_main);
        // 返回按钮监听
        findViewById(R.id.backImgView).setOnClickListener(
                new RegistCloseListener(this));
        // 获取验证码按钮监听
        findViewById(R.id.yzm_bt).setOnClickListener(
                new PhoneSmsClickListener(this));
        // 注册按钮监听
        findViewById(R.id.bt_re).setOnClickListener(
                new RegistSubmitClickListener(this));
    }
}
