/*
 * Lists the stored user's garages. CheKuListPresenter is built with this activity as its FormView,
 * takes the user id from getInput, and reports back through showList, showError, showResult and
 * the panel methods. The list loads once in onCreate, again whenever another screen returns a
 * result, and again after each successful showResult.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.example.litiantc_android.bean.CheKuBean;
import com.example.litiantc_android.c.FormView;
import com.example.litiantc_android.presenter.CheKuListPresenter;

import java.util.ArrayList;

public class My_Order extends Activity implements FormView {

    CheKuListPresenter presenter = null;
    ArrayList<CheKuBean> carList = null;
    ListView carListView = null;
    OrderAdapter adapter;

    // 初始化车车库列表视图
    private void initCarListView() {
        carListView = (ListView) findViewById(R.id.carListView);
    }

    @Override
    public String getInput() {
        // Requires a stored user; the input handed to the presenter is that user's id.
        return AppHelper.getUser(getApplicationContext()).getUserid();
    }

    @Override
    public void showError(String error, int errorcode) {
        if (errorcode == 0) {
            AppHelper.showToast(My_Order.this, error, Toast.LENGTH_SHORT);
        } else {
            AppHelper.showToast(My_Order.this, error, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showList(ArrayList<CheKuBean> result, int errorcode) {
        // A null result clears the list view but leaves carList holding its previous value.
        if (result == null) {
            carListView.setAdapter(null);
        } else {
            carList = result;
            // A fresh OrderAdapter is built over the new list each time, so no state from an
            // earlier adapter carries over.
            carListView.setAdapter(null);
            adapter = new OrderAdapter(this, My_Order.this, carList);
            carListView.setAdapter(adapter);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(boolean result, String message) {
        // A failed operation leaves the list as it is; success reloads it so the change shows.
        if (result) {
            presenter.loadCheKuList();
        }
    }

    /**
     * Hides the loading panel. showEmptyPanel shows the empty-data panel, and reset hides it again.
     */
    @Override
    public void hideLoadingPanel() {
        ((LinearLayout) findViewById(R.id.lood_lin))
                .setVisibility(View.GONE);
    }

    @Override
    public void showEmptyPanel() {
        ((LinearLayout) findViewById(R.id.not_info_lin))
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyPanel() {
        findViewById(R.id.not_info_lin).setVisibility(View.GONE);
    }

    @Override
    // 从其他界面返回后再次刷新车库
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, including a cancelled return.
        presenter.loadCheKuList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order);
        // 关闭界面按钮监听
        findViewById(R.id.backImgView).setOnClickListener(
                new OrderCloseClick(this));
        // 添加车库按钮监听
        findViewById(R.id.add_car).setOnClickListener(
                new AddCarClickListener(this));
        // Looked up before the first load, because showList writes to carListView and needs it in
        // place whenever the presenter answers.
        initCarListView();
        presenter = new CheKuListPresenter(this, this);
        presenter.loadCheKuList();
    }
}
