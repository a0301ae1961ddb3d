/*
 * Receives an order list, its count and the server message. The list is null when the code is not
 * 500.
 */
package com.example.litiantc_android.webservice;

import com.example.litiantc_android.bean.DingDanBean;

import java.util.ArrayList;

public interface OrderListCallback extends ServiceCallback {
    void onResult(ArrayList<DingDanBean> orders, int count, String message);
}
