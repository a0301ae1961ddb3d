/*
 * Delivers one order-load result to the DingDanView on the main looper, choosing between the list
 * view and the empty view.
 */
package com.example.litiantc_android.presenter;

import java.util.ArrayList;

class OrderListResultTask implements Runnable {

	final OrderLoadCallback callback;
	final ArrayList orders;
	final int totalCount;
	final String message;
	OrderListResultTask(OrderLoadCallback callback, ArrayList orders,int totalCount, String message) {
		super();
		this.callback = callback;
		this.orders = orders;
		this.totalCount = totalCount;
		this.message = message;
	}

	@Override
	public void run() {
		// A null list calls hideLoading and then showEmpty. A non-null list, even an empty one,
		// goes to showList with the total count and message, and hideLoading runs afterwards.
		if (orders == null)
		{
			callback.loader.view.hideLoading();
			callback.loader.view.showEmpty();
		}
		else{
		callback.loader.view.showList(orders,totalCount,message);
		callback.loader.view.hideLoading();
		}
	}

}
