/*
 * Binds a list of order beans to ddlist_item rows and reuses row views through a DingDanViewHolder
 * stored as the row's tag. A new row has its views looked up and its listeners bound once. Every
 * bind then rewrites the texts and the holder's coordinates, so listeners tied to a recycled
 * holder act on the order the row shows now.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.litiantc_android.bean.DingDanBean;

import java.util.ArrayList;

class DingDanAdapter extends BaseAdapter {
	final My_DingDan activity;
	/**
	 * Rows are read from this list by position, and getCount reports its size, so it must not be
	 * null.
	 */
	ArrayList<DingDanBean> items = null;
	Context context = null;

	public DingDanAdapter(My_DingDan activity, Context context, ArrayList data) {
		this.activity = activity;
		this.items = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return null;
	}

	@Override
	public long getItemId(int paramInt) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DingDanViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.ddlist_item, null);
			holder = new DingDanViewHolder(this);
			holder.ddhText = (TextView) convertView
					.findViewById(R.id.My_ddlist_ddh);
			holder.ckbhText = (TextView) convertView
					.findViewById(R.id.My_ddlist_ckbh);
			holder.startTimeText = (TextView) convertView
					.findViewById(R.id.My_ddlist_start_time);
			holder.endTimeText = (TextView) convertView
					.findViewById(R.id.My_ddlist_end_time);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.My_ddlist_cheku_address);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.My_ddlist_ddje);
			holder.navLayout = (LinearLayout) convertView
					.findViewById(R.id.my_ddlist_lin_daohang);
			// Listeners are bound only when the row is created, and they read the holder's fields
			// at click time.
			holder.bindListeners();
			convertView.setTag(holder);
		} else {
			holder = (DingDanViewHolder) convertView.getTag();
		}

		DingDanBean info = items.get(position);

		holder.ddhText.setText(info.getDdh());
		holder.ckbhText.setText(info.getCkbh());
		holder.startTimeText.setText(info.getDdsj());
		holder.endTimeText.setText(info.getLksj());
		// The address joins province, city and xq, then dsdx and ckbh in brackets. For dsdx "A"
		// and ckbh "12" the bracket reads "(A12号)".
		holder.addressText.setText(info.getShengFen() + info.getChengShi()
				+ info.getXq() + "(" + info.getDsdx() + info.getCkbh() + "号)");
		holder.priceText.setText(info.getDdje());
		// Coordinates stay as strings here, and NavigateClickListener parses them when navigation
		// starts.
		holder.latitude = info.getCheKuLa();
		holder.longitude = info.getCheKuLo();

		return convertView;
	}
}
