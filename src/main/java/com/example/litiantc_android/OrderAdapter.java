/*
 * Binds garage beans to my_order_item rows for My_Order and keeps the looked-up views in an
 * OrderViewHolder stored as the row's tag. Click listeners are attached only when a row is first
 * inflated. Every bind rewrites the holder's position, cheKuId and bean, so those listeners always
 * act on the garage the row shows now. Each bind also switches the row between its enabled and
 * disabled look based on sjxj, and shows the extra time rows only for time-based charging.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.litiantc_android.bean.CheKuBean;

import java.util.ArrayList;

class OrderAdapter extends BaseAdapter {
	final My_Order activity;
	Context context = null;
	/**
	 * Rows are read from this list, but getCount uses the activity's carList, so every position
	 * below carList's size must exist here.
	 */
	ArrayList<CheKuBean> items = null;

	public OrderAdapter(My_Order activity, Context context, ArrayList data) {
		this.activity = activity;
		this.context = context;
		this.items = data;
	}

	@Override
	public int getCount() {
		return activity.carList.size();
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
		OrderViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_order_item, null);
			holder = new OrderViewHolder(this);
			holder.chekuInfoLayout = (LinearLayout) convertView
					.findViewById(R.id.my_order_chekuinfo_res);
			holder.disableOverlay = (LinearLayout) convertView
					.findViewById(R.id.my_order_disable);
			holder.incomeIcon = (ImageView) convertView
					.findViewById(R.id.my_order_cksl_img);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.text_address);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.my_order_address);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.txt_zt);
			holder.payMethodText = (TextView) convertView
					.findViewById(R.id.text_czfs);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.my_order_item_dj);
			holder.priceUnitText = (TextView) convertView
					.findViewById(R.id.my_order_item_jgdw);
			holder.remarkText = (TextView) convertView
					.findViewById(R.id.text_bz);
			holder.czsj1Text = (TextView) convertView
					.findViewById(R.id.text_czsj1);
			holder.czsj2Text = (TextView) convertView
					.findViewById(R.id.text_czsj2);
			holder.czsj3Text = (TextView) convertView
					.findViewById(R.id.text_czsj3);
			holder.czsj4Text = (TextView) convertView
					.findViewById(R.id.text_czsj4);
			holder.czsj34Layout = (LinearLayout) convertView
					.findViewById(R.id.my_order_czsj34);
			holder.editLayout = (LinearLayout) convertView
					.findViewById(R.id.order_item_ed);
			holder.incomeLayout = (LinearLayout) convertView
					.findViewById(R.id.my_order_chekushouru);
			holder.deleteLayout = (LinearLayout) convertView
					.findViewById(R.id.order_item_delect);
			holder.toggleLayout = (LinearLayout) convertView
					.findViewById(R.id.order_item_sxjia);
			holder.toggleText = (TextView) convertView
					.findViewById(R.id.order_item_sxjia_text);
			holder.toggleProgress = (ProgressBar) convertView
					.findViewById(R.id.order_item_sxjia_pro);
			holder.czsj0StatusText = (TextView) convertView
					.findViewById(R.id.my_order_czzt);
			// Bound once per new row. The listeners reach the row's data through the holder fields
			// set at the end of getView.
			holder.bindClickListeners();
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		CheKuBean info = items.get(position);

		holder.addressText.setText(info.getSf() + info.getCs() + info.getXq());
		holder.addressView.setText(info.getDsdx() + info.getCkbh() + "号");
		holder.statusText.setText(info.getZt());
		holder.priceText.setText(info.getJg());
		holder.priceUnitText.setText("元");
		holder.payMethodText.setText(info.getCzfs());
		holder.remarkText.setText(info.getBz());
		holder.czsj1Text.setText(info.getCzsj1());
		holder.czsj2Text.setText(info.getCzsj2());
		/* 处理启用和停用的状态 */
		if (info.getSjxj().equals("上架")) {
			holder.toggleLayout
					.setBackgroundResource(R.drawable.shape_my_order_sxjia);
			holder.toggleText.setText("启用");
			holder.czsj0StatusText.setText("启用");
			holder.showEnabled();
		} else {
			holder.toggleLayout
					.setBackgroundResource(R.drawable.shape_my_order_sxjia2);
			holder.toggleText.setText("停用");
			holder.czsj0StatusText.setText("停用");
			holder.showDisabled();
		}
		String czsj3 = info.getCzsj3();

		String czsj4 = info.getCzsj4();
		// The third and fourth time fields appear only when both are non-empty and the pay method
		// reads 按时收费 (charge by time). payMethodText was just set from getCzfs, so this test
		// checks the bean's own pay method. Both texts are set in either case, so a recycled row
		// keeps no stale values. getCzsj3 and getCzsj4 must not return null.
		if (!czsj3.equals("") && !czsj4.equals("")
				&& holder.payMethodText.getText().toString().equals("按时收费")) {
			holder.czsj34Layout.setVisibility(View.VISIBLE);
			holder.czsj3Text.setText(czsj3);
			holder.czsj4Text.setText(czsj4);
		} else {
			holder.czsj34Layout.setVisibility(View.GONE);
			holder.czsj3Text.setText(czsj3);
			holder.czsj4Text.setText(czsj4);
		}
		// Written last so the holder's listeners see this row's garage. A newly created holder
		// keeps position -1 until this point.
		holder.position = position;
		holder.cheKuId = info.getCheKuId();
		holder.cheKuBean = info;
		return convertView;
	}
}
