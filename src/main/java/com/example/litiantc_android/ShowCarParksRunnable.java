/*
 * Runs on the main handler with a car-park list. It replaces the map's markers with one per car
 * park, each carrying its record in a bundle, and updates the count line.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Parcelable;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.example.litiantc_android.bean.Map_CheKuBean;

import java.util.ArrayList;

class ShowCarParksRunnable implements Runnable {
	private final CarParkQueryCallback callback;
	/**
	 * Raw list: each element is cast to Map_CheKuBean for its coordinates and to Parcelable for
	 * the bundle, so every element must be both.
	 */
	private final ArrayList carParks;

	ShowCarParksRunnable(CarParkQueryCallback cb, ArrayList beans) {
		this.callback = cb;
		this.carParks = beans;
	}

	@Override
	public void run() {
		if (carParks != null) {
			// Returns before clearing any overlays when the map is gone. A null list instead clears
			// them and shows the empty message.
			if (callback.mainActivity.baiduMap == null) {
				return;
			}
			callback.mainActivity.clearOverlays();

			for (int i = 0; i < carParks.size(); i++) {
				LatLng point = new LatLng(
						((Map_CheKuBean) carParks.get(i)).getLa(),
						((Map_CheKuBean) carParks.get(i)).getLo());

				Bundle bundle = new Bundle();
				// The record is stored under the info key as the marker's extra data, so code
				// holding the marker can read it back from that key.
				bundle.putParcelable("info", (Parcelable) carParks.get(i));

				// The icon is built once and then reused for every marker and for later lists.
				if (callback.mainActivity.markerIcon == null) {
					callback.mainActivity.markerIcon = BitmapDescriptorFactory
							.fromResource(R.drawable.map_bsw_ico);
				}

				MarkerOptions option = new MarkerOptions().position(point)
						.icon(callback.mainActivity.markerIcon).extraInfo(bundle);

				option.animateType(MarkerOptions.MarkerAnimateType.grow);

				Overlay overlay = callback.mainActivity.baiduMap.addOverlay(option);
				callback.mainActivity.overlays.add(overlay);
			}

			// An empty list still clears the old markers and reads as 0 car parks, while a null
			// list shows the empty message instead.
			callback.mainActivity.locationText.setText("附近有" + carParks.size() + "个车库");
		} else {
			callback.mainActivity.clearOverlays();
			callback.mainActivity.locationText.setText("附近暂无车库");
		}
	}
}
