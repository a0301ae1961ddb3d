/*
 * Shows the stored user's income records. ShouRuPresenter, created with the application context
 * and this activity as its MyShouRuView, takes the user id from getKeyword and answers through
 * showList, showError and the panel methods. The only load runs in onCreate.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.example.litiantc_android.bean.MyShouRuBean;
import com.example.litiantc_android.c.MyShouRuView;
import com.example.litiantc_android.presenter.ShouRuPresenter;

import java.util.ArrayList;

/**
 * @ClassName: My_ShouRu
 * @Description: 收入明细
 */
public class My_ShouRu extends Activity implements MyShouRuView {
    private ShouRuPresenter presenter = null;
    private ListView listView = null;
    private ShouRuAdapter adapter = null;
    private ArrayList<MyShouRuBean> incomeList = null;

    // 初始化列表视图
    private void initListView() {
        listView = (ListView) findViewById(R.id.my_wdsl_listview);
    }

    @Override
    public String getKeyword() {
        // Requires a stored user; the keyword is that user's id.
        return AppHelper.getUser(getApplicationContext()).getUserid();
    }

    @Override
    public void showError(String error, int errorcode) {
        if (errorcode == 0) {
            AppHelper.showToast(My_ShouRu.this, error, Toast.LENGTH_SHORT);
        } else {
            AppHelper.showToast(My_ShouRu.this, error, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showList(ArrayList<MyShouRuBean> result, int errorcode) {
        // 错误码不为0时显示列表
        if (errorcode != 0) {
            // When errorcode is 0 nothing here changes, so any earlier list and adapter stay on
            // screen.
            incomeList = result;
            // The adapter receives this activity and the application context separately, plus the
            // list it renders.
            adapter = new ShouRuAdapter(this, getApplicationContext(),
                    incomeList);
            listView.setAdapter(adapter);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    // 隐藏加载中文字
    @Override
    public void hideLoadingPanel() {
        findViewById(R.id.my_wdsl_lood_lin).setVisibility(View.GONE);
    }

    // 显示数据为空的文字
    @Override
    public void showEmptyPanel() {
        findViewById(R.id.my_wdsl_not_info_lin).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyPanel() {
        // Hides the empty-data panel that showEmptyPanel shows.
        findViewById(R.id.my_wdsl_not_info_lin).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wdsl);
        presenter = new ShouRuPresenter(getApplicationContext(), this);
        // listView must be set before loadShouRu, since showList assigns the adapter to it.
        initListView();
        presenter.loadShouRu();
        // 设置监听事件
        findViewById(R.id.my_wdsl_backImgView).setOnClickListener(
                new ShouRuCloseListener(this));
    }

}
