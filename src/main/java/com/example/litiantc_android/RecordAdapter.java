/*
 * Feeds the Dqje_Cwbb list with one row per map in items, inflating dqje_cwbb_item and filling in
 * the time, the type and a signed amount. Rows are recycled: a new view gets a RecordViewHolder
 * stored as its tag, and a reused view takes its holder back from the tag, so findViewById runs
 * only when a row is inflated.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

class RecordAdapter extends BaseAdapter {
	final Dqje_Cwbb activity;
	Context context;
	ArrayList<HashMap<String, String>> items;

	public RecordAdapter(Dqje_Cwbb activity, Context context,
			ArrayList<HashMap<String, String>> items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// getItem and getItemId return null and 0 for every position, so rows cannot be looked up
		// through the adapter.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RecordViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.dqje_cwbb_item,
					null);
			holder = new RecordViewHolder(this);
			holder.timeView = (TextView) view.findViewById(R.id.dqje_cwbb_time);
			holder.typeView = (TextView) view.findViewById(R.id.dqje_cwbb_cwlx);
			holder.amountView = (TextView) view.findViewById(R.id.dqje_cwbb_je);
			view.setTag(holder);
		} else {
			holder = (RecordViewHolder) view.getTag();
		}
		HashMap<String, String> item = items.get(position);
		holder.timeView.setText(item.get("fksj"));
		// Every item needs a cwlx entry, since equals is called on it below.
		String cwlx = item.get("cwlx");
		holder.typeView.setText(cwlx);
		// Income and top-ups are shown as positive amounts, everything else as negative
		if (cwlx.equals("收入") || cwlx.equals("充值")) {
			// cwlx "充值" with fkje "50" shows "+50", and any type other than "收入" or "充值" shows
			// "-50".
			holder.amountView.setText("+" + item.get("fkje"));
		} else {
			holder.amountView.setText("-" + item.get("fkje"));
		}
		return view;
	}
}
