/*
 * Guide screen: initViews inflates three page layouts, hands them to Welcome_View and finds the
 * enter button on the third page, then bindListeners attaches StartAppClickListener to it, so
 * initViews must run first.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.example.litiantc_android.myui.Welcome_View;

import java.util.ArrayList;

/**
 * @ClassName: Welcome
 * @Description: 引导页
 */
public class Welcome extends Activity {

    Button enterButton = null;
    private Welcome_View welcomeView;

    private void initData() {
    }

    // 初始化视图
    private void initViews() {
        welcomeView = (Welcome_View) findViewById(R.id.welcome_view);

        // 创建引导页视图列表
        ArrayList<View> views = new ArrayList<View>();
        // Inflated with a null root, so each page's root layout attributes are not turned into
        // layout params at this point.
        View view1 = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.welcome1, null);
        View view2 = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.welcome2, null);
        View view3 = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.welcome3, null);
        views.add(view1);
        views.add(view2);
        // The enter button is then looked up inside view3 rather than the activity layout, because
        // it belongs to that page.
        views.add(view3);
        welcomeView.setViews(views);

        // 视图中的按钮
        enterButton = (Button) view3.findViewById(R.id.welcome3_ljty_bt);
    }

    // 设置监听事件
    private void bindListeners() {
        enterButton.setOnClickListener(new StartAppClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);

        initViews();
        bindListeners();
        initData();
    }
}
