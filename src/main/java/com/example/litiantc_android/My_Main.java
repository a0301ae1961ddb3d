/*
 * Shows the account screen: balance, phone, user id and cph of the stored user, or a zero balance
 * and a login button when no user is stored. onCreate wires each control to a listener object and
 * draws the stored state. onResume, and returns from other screens, call LoginPresenter.login with
 * the stored userid and password. The presenter is given this activity as its UserInfoView, and
 * showUser saves the fetched user into AppHelper.currentUser and redraws without a further query.
 * AppHelper.getUser is called afresh for each field rather than cached.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.c.UserInfoView;
import com.example.litiantc_android.presenter.LoginPresenter;

public class My_Main extends Activity implements UserInfoView {
    // 用于查询个人信息的Presenter
    LoginPresenter userPresenter;

    View rootView = null;
    ImageView imageView = null;
    TextView textView = null;
    Toast toast = null;
    Handler handler = new MainHandler(this);

    // 将获取到的用户信息保存到全局环境
    @Override
    public void showUser(UserBean user) {
        // A null user leaves both the global user and the screen unchanged.
        if (user != null) {
            // The redraw that follows passes false on purpose: if the presenter's reply comes back
            // through showUser, passing true would call login again and repeat the query without
            // end.
            AppHelper.currentUser = user;
            // 刷新界面内容
            refreshUserInfo(false);
        }
    }

    @Override
    public void showError(String error, int errorcode) {
        if (errorcode == 0) {
            AppHelper.showToast(My_Main.this, error, Toast.LENGTH_SHORT);
        } else {
            AppHelper.showToast(My_Main.this, error, Toast.LENGTH_SHORT);
        }
    }

    // 刷新用户信息
    public void refreshUserInfo(boolean reload) {
        // 当用户无信息(即未登录时)
        if (AppHelper.getUser(getApplicationContext()) == null) {
            ((TextView) findViewById(R.id.moneyText)).setText("￥0.00");
            // 将绑定账户隐藏
            ((RelativeLayout) findViewById(R.id.re_hyh)).setVisibility(View.GONE);
            // 将登录按钮显示
            ((Button) findViewById(R.id.login_bt)).setVisibility(View.VISIBLE);
        } else {
            // Expects getDqje to be a decimal string; it is formatted to two places, so "12.5"
            // shows as ￥12.50 and "3" as ￥3.00.
            Double dqje = Double.parseDouble(AppHelper.getUser(
                    getApplicationContext()).getDqje());
            // 显示当前用户信息
            ((TextView) findViewById(R.id.moneyText)).setText("￥"
                    + String.format("%.2f", dqje));
            ((Button) findViewById(R.id.login_bt)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.phoneText)).setText(AppHelper
                    .getUser(getApplicationContext()).getLxdh());
            ((TextView) findViewById(R.id.nameText)).setText(AppHelper.getUser(
                    getApplicationContext()).getUserid());
            ((TextView) findViewById(R.id.tv_chepai))
                    .setText(AppHelper.getUser(getApplicationContext()).getCph());
            ((RelativeLayout) findViewById(R.id.re_hyh))
                    .setVisibility(View.VISIBLE);

            // 需要时再次查询一遍更新内容
            if (reload) {
                // Sends the stored userid and password again so the presenter can fetch current
                // figures; callers that only need a redraw pass false to skip this round trip.
                UserBean user = AppHelper.getUser(getApplicationContext());
                userPresenter.login(user.getUserid(), user.getPassword());
            }
        }
    }

    @Override
    // 从其他界面返回后刷新显示的用户信息
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 acts only on result 2, and request 2 only on result 1. Request 3 refetches
        // whatever the result.
        switch (requestCode) {
            // Fills the fields straight from the stored user before the refetch below; the balance
            // is written as stored, without the two-decimal formatting of refreshUserInfo, and
            // phoneText is not touched here.
            case 1:
                if (resultCode == 2) {
                    // 显示当前用户信息
                    ((TextView) findViewById(R.id.moneyText)).setText("￥"
                            + AppHelper.getUser(getApplicationContext())
                            .getDqje());
                    ((TextView) findViewById(R.id.nameText)).setText(AppHelper
                            .getUser(getApplicationContext()).getUserid());
                    ((TextView) findViewById(R.id.tv_chepai))
                            .setText(AppHelper.getUser(getApplicationContext())
                                    .getCph());
                    // 登录按钮隐藏
                    ((Button) findViewById(R.id.login_bt))
                            .setVisibility(View.GONE);
                    // 绑定账户显示
                    ((RelativeLayout) findViewById(R.id.re_hyh))
                            .setVisibility(View.VISIBLE);

                    UserBean user = AppHelper.getUser(getApplicationContext());
                    userPresenter.login(user.getUserid(), user.getPassword());
                }
                break;
            // Updates phone, user id and cph but leaves the balance text as it was; the login call
            // then refetches.
            case 2:
                if (resultCode == 1) {

                    ((TextView) findViewById(R.id.phoneText)).setText(AppHelper
                            .getUser(getApplicationContext()).getLxdh());
                    ((TextView) findViewById(R.id.nameText)).setText(AppHelper
                            .getUser(getApplicationContext()).getUserid());
                    ((TextView) findViewById(R.id.tv_chepai))
                            .setText(AppHelper.getUser(getApplicationContext())
                                    .getCph());
                    ((Button) findViewById(R.id.login_bt))
                            .setVisibility(View.GONE);
                    ((RelativeLayout) findViewById(R.id.re_hyh))
                            .setVisibility(View.VISIBLE);

                    UserBean user = AppHelper.getUser(getApplicationContext());
                    userPresenter.login(user.getUserid(), user.getPassword());
                }
                break;
            // Nothing is redrawn first here; the screen changes only when the presenter reports
            // back.
            case 3:
                // 返回时重新查询一遍
                UserBean user = AppHelper.getUser(getApplicationContext());
                userPresenter.login(user.getUserid(), user.getPassword());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_main);
        // Created before the redraw below; onResume, which Android calls after onCreate, uses it
        // for the first query.
        userPresenter = new LoginPresenter(My_Main.this, this);
        toast = new Toast(this);
        // 按键监听设置
        findViewById(R.id.backImgView).setOnClickListener(
                new MyMainCloseListener(this));
        findViewById(R.id.my_main_myorder).setOnClickListener(
                new OrderEntryClick(this));
        findViewById(R.id.login_bt).setOnClickListener(
                new OpenLoginListener(this));
        findViewById(R.id.qrcodeImgView).setOnClickListener(
                new HyhEditClickListener(this));
        findViewById(R.id.my_main_setting).setOnClickListener(
                new HyhEditGatedClick(this));
        findViewById(R.id.my_main_mydingdan).setOnClickListener(
                new DingDanGatedClick(this));
        findViewById(R.id.my_main_xiaoxi).setOnClickListener(
                new MessageGatedClick(this));
        findViewById(R.id.my_main_quti_login).setOnClickListener(
                new LogoutClickListener(this));
        findViewById(R.id.dqye).setOnClickListener(
                new DqyeGatedClick(this));
        // Draws from the stored user with false, leaving the network query to onResume, which
        // follows onCreate on every start, so the first display queries once rather than twice.
        refreshUserInfo(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 进入界面时都会重新查询一遍
        UserBean user = AppHelper.getUser(getApplicationContext());
        // With no stored user nothing is queried and the logged-out state drawn by refreshUserInfo
        // remains.
        if (user != null) {
            userPresenter.login(user.getUserid(), user.getPassword());
        }
    }
}
