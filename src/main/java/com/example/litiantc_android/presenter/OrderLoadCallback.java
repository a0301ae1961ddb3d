/*
 * Receives UserDao's order-list outcomes and posts one Runnable per outcome to OrderLoader's
 * main-looper handler. onResult wraps the DingDanBean list, total count and tip in an
 * OrderListResultTask, while onError and onParseError post OrderNetworkErrorTask and
 * OrderJsonErrorTask.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.bean.DingDanBean;
import com.example.litiantc_android.webservice.OrderListCallback;

import java.util.ArrayList;

/**
 * Comments : 订单请求回调，通过UI线程更新UI
 *
 */
class OrderLoadCallback implements OrderListCallback {
	final OrderLoader loader;

	OrderLoadCallback(OrderLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public void onError() {
		this.loader.handler.post(new OrderNetworkErrorTask(this));
	}

	@Override
	public void onResult(ArrayList<DingDanBean> data, int totalCount,
			String tip) {
		this.loader.handler.post(new OrderListResultTask(this, data,totalCount,tip));	
	}
	
	@Override
	public void onParseError() {
		this.loader.handler.post(new OrderJsonErrorTask(this));
	}
}
