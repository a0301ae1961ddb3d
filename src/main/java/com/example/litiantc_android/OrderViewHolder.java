/*
 * Holds one garage row's views together with the identity of the garage the row shows, and
 * OrderAdapter.getView fills it. The row's click listeners keep a reference to this holder, so
 * they read position, cheKuId and cheKuBean at click time.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.litiantc_android.bean.CheKuBean;

class OrderViewHolder {
	final OrderAdapter adapter;
	LinearLayout chekuInfoLayout;
	LinearLayout disableOverlay;
	ImageView incomeIcon;
	TextView addressText;
	TextView addressView;
	TextView payMethodText;
	TextView statusText;
	TextView priceText;
	TextView priceUnitText;
	TextView remarkText;
	TextView czsj1Text;
	TextView czsj2Text;
	TextView czsj0StatusText;
	TextView czsj3Text;
	TextView czsj4Text;

	LinearLayout czsj34Layout;
	LinearLayout editLayout;
	LinearLayout deleteLayout;
	LinearLayout toggleLayout;
	TextView toggleText;
	ProgressBar toggleProgress;
	LinearLayout incomeLayout;
	/**
	 * Starts at -1 and is set again on every bind.
	 */
	int position;
	int cheKuId;
	CheKuBean cheKuBean;

	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
		this.position = -1;
	}

	/**
	 * Disabled look: an alternate row background with the disable overlay made visible.
	 */
	public void showDisabled() {
		chekuInfoLayout.setBackgroundResource(R.drawable.my_order_item_bg1);
		disableOverlay.setVisibility(View.VISIBLE);
	}

	public void showEnabled() {
		chekuInfoLayout.setBackgroundResource(R.drawable.my_order_item_bg);
		disableOverlay.setVisibility(View.GONE);
		incomeIcon.setImageResource(R.drawable.my_order_cksl_ico);
	}

	/**
	 * Each listener is attached only if its view was found in the layout, so a layout that lacks
	 * one of these views does not throw here.
	 */
	public void bindClickListeners() {
		if (toggleLayout != null) {
			toggleLayout.setOnClickListener(new ToggleShelfClick(this));
		}
		if (editLayout != null) {
			editLayout.setOnClickListener(new StoreEditClickListener(this));
		}
		if (deleteLayout != null) {
			deleteLayout.setOnClickListener(new DeleteStoreClickListener(this));
		}
		if (incomeLayout != null) {
			incomeLayout.setOnClickListener(new StoreIncomeClickListener(this));
		}
	}

}
