/*
 * Holds the views and garage coordinates of one order row so the adapter can refill a reused row.
 * The route button's listener is given the whole holder, so it can read latitude and longitude as
 * of the latest bind.
 */
package com.example.litiantc_android;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one order row in My_DingDan's list and the garage position its route button goes to.
 */
class DingDanViewHolder {
	final DingDanAdapter adapter;
	TextView ddhText;
	TextView ckbhText;
	TextView startTimeText;
	TextView endTimeText;
	TextView addressText;
	TextView priceText;
	LinearLayout navLayout;
	/** The garage's latitude and longitude as the order carries them, set on each bind. */
	String latitude;
	String longitude;

	DingDanViewHolder(DingDanAdapter adapter) {
		this.adapter = adapter;
	}

	/** The route button plans the route from the location fix to this row's garage. */
	public void bindListeners() {
		navLayout.setOnClickListener(new NavigateClickListener(this));
	}
}
