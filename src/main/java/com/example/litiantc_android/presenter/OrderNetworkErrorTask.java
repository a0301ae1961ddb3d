/*
 * Posted through OrderLoadCallback when an order load request fails. It works on callback.loader's
 * view and reads its text from callback.loader.context.
 */
package com.example.litiantc_android.presenter;

import android.widget.Toast;

import com.example.litiantc_android.R;

/**
 * Shows the network error text, then hides loading and leaves the view in its empty state.
 */
class OrderNetworkErrorTask implements Runnable {
	final OrderLoadCallback callback;
	OrderNetworkErrorTask(OrderLoadCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.loader.view.showError(callback.loader.context.getResources().getString(R.string.networkerr),Toast.LENGTH_SHORT);
		// showEmpty runs after hideLoading, so the empty state is the last change made.
		callback.loader.view.hideLoading();
		callback.loader.view.showEmpty();
		
		}
	}
