/*
 * Takes each location fix and shows it as the map's own-location point. While selectedIndex is 0
 * it also centres the map there, records the position and city, and starts the periodic list
 * refresh.
 */
package com.example.litiantc_android;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import java.util.Timer;

/**
 * 获取定位结果
 *
 */

public class MyLocationReceiver implements BDLocationListener {
	final Map_Main mainActivity;

	public MyLocationReceiver( Map_Main mainActivity ) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A fix that arrives with no location, or before the map exists, is dropped.
		if (location == null || mainActivity.baiduMap == null) {
			return;
		}
		try {
			MyLocationData locData = new MyLocationData.Builder() // 构造定位数据
					.accuracy(location.getRadius())
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mainActivity.baiduMap.setMyLocationData(locData); // 设置定位数据

			// After the fix is handled, selectedIndex is set to 1, so later fixes only move the
			// location dot until something sets it back to 0, such as clearing the search.
			if (mainActivity.selectedIndex == 0) {
				mainActivity.currentLatLng = new LatLng(location.getLatitude(),
						location.getLongitude());
				mainActivity.cityName = location.getCity();
				// An unknown city becomes an empty string, so cityName is never null.
				if (mainActivity.cityName == null) {
					mainActivity.cityName = "";
				}

				MapStatusUpdate u = MapStatusUpdateFactory
						.newLatLng(mainActivity.currentLatLng);
				mainActivity.baiduMap.setMapStatus(u);
				mainActivity.selectedIndex = 1;

				// The timer is created once and runs refreshTask one second after the first
				// handled fix and then every 15 seconds. A non-null timer means it is already
				// scheduled.
				if (mainActivity.refreshTimer == null) {
					mainActivity.refreshTimer = new Timer();
					mainActivity.refreshTimer.schedule(mainActivity.refreshTask, 1000,
							15000);
				}
			}

		} catch (NullPointerException e) {

		} catch (Exception e) {

		}

	}

}
