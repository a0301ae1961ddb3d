/*
 * Toggles a garage between on shelf and off shelf through My_Order's presenter, and
 * ShelfToggleCallback handles the reply.
 */
package com.example.litiantc_android;

import android.view.View;

class ToggleShelfClick implements View.OnClickListener {
	final OrderViewHolder holder;

	ToggleShelfClick(OrderViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.toggleProgress.setVisibility(View.VISIBLE);
		holder.toggleLayout
				.setBackgroundResource(R.drawable.shape_my_order_sxjia3);
		holder.toggleLayout.setEnabled(false);

		// The text 启用 requests 下架 (take off shelf), and any other text requests 上架 (put on shelf).
		String toggleStatus = holder.toggleText.getText().toString()
				.equals("启用") ? "下架" : "上架";

		holder.adapter.activity.presenter.updateSjxj(holder.cheKuId + "", toggleStatus, new ShelfToggleCallback(this));
	}
}
