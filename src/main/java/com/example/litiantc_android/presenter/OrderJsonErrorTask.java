/*
 * Posted through OrderLoadCallback when an order load reply cannot be parsed. The view and context
 * are reached through callback.loader.
 */
package com.example.litiantc_android.presenter;

import android.widget.Toast;

import com.example.litiantc_android.R;

/**
 * Same steps as the network error task, but with the parse error text.
 */
class OrderJsonErrorTask implements Runnable {
	final OrderLoadCallback callback;
	OrderJsonErrorTask(OrderLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// Toast.LENGTH_SHORT is passed as showError's duration argument.
		callback.loader.view.showError(callback.loader.context.getResources().getString(R.string.JSON_ERR),Toast.LENGTH_SHORT);
		callback.loader.view.hideLoading();
		callback.loader.view.showEmpty();
		
		}
	}
