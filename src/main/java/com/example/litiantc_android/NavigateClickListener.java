/*
 * Starts navigation from an order row to its garage coordinates, using the activity's start point
 * as the origin.
 */
package com.example.litiantc_android;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

class NavigateClickListener implements View.OnClickListener {
	final DingDanViewHolder holder;

	NavigateClickListener(DingDanViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// 发起导航
		holder.adapter.activity.endPoint = new LatLng(Double
				.parseDouble(holder.latitude), Double
				.parseDouble(holder.longitude));
		holder.adapter.activity.loadingDialog.setMessage("正在发起导航");
		// RoutePlanCallback dismisses this dialog if route planning fails.
		holder.adapter.activity.loadingDialog.showAtCenterDimmed();
		LatLng start = holder.adapter.activity.startPoint;
		LatLng end = holder.adapter.activity.endPoint;
		holder.adapter.activity.launchNavi(start, end);
	}
}
