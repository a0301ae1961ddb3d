/*
 * Takes the first non-null location fix for My_DingDan and stores it as both destinationPoint and
 * startPoint, with "当前位置" as the start's name. Clearing firstLocate makes every later fix do
 * nothing. Any exception raised in the callback is caught and dropped, so none escapes into the
 * location client.
 */
package com.example.litiantc_android;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

public class DingDanLocationListener implements BDLocationListener {
	final My_DingDan dingDan;

	public DingDanLocationListener(My_DingDan dingDan) {
		this.dingDan = dingDan;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		try {
			// Fixes are ignored unless firstLocate is still true.
			if (location != null && dingDan.firstLocate) {
				dingDan.destinationPoint = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdateFactory
						.newLatLng(dingDan.destinationPoint);
				dingDan.startPoint = dingDan.destinationPoint;
				dingDan.startName = "当前位置";
				dingDan.firstLocate = false;
			}
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}
	}
}
