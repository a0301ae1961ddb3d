/*
 * Caches the three text views of one RecordAdapter row and is stored as the row view's tag.
 */
package com.example.litiantc_android;

import android.widget.TextView;

class RecordViewHolder {
	TextView amountView;
	TextView timeView;
	TextView typeView;
	final RecordAdapter adapter;

	RecordViewHolder(RecordAdapter adapter) {
		this.adapter = adapter;
	}
}
