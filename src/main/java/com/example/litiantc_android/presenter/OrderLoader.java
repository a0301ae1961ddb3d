/*
 * Starts an order load for a DingDanView. loadOrders reads the view's keyword at the moment of the
 * call and passes it to UserDao with a new OrderLoadCallback. Results reach the view through the
 * main-looper Handler built in the constructor.
 */
package com.example.litiantc_android.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.litiantc_android.c.DingDanView;
import com.example.litiantc_android.webservice.UserDao;

public class OrderLoader {
	Context context = null;
	DingDanView view = null;
	Handler handler = null;
	
	private UserDao api = null;

	public OrderLoader(Context context, DingDanView view) {
		super();
		this.context = context;
		this.view = view;
		this.handler = new Handler( Looper.getMainLooper() );
		api = new UserDao();
	}
	
	public void loadOrders() {
		api.loadOrders(view.getKeyword(), new OrderLoadCallback(this));
	}
}
