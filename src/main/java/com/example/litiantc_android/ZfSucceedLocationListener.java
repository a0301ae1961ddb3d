/*
 * Receives location fixes for Zf_Succeed. A null fix is ignored. firstLocate gates writes to the
 * activity, and clearing it in the same block means every later fix leaves location, startPoint
 * and cityName alone. Any exception in the handler is caught and dropped, so none escapes to the
 * caller.
 */
package com.example.litiantc_android;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * Location callback for Zf_Succeed. Only the first fix after firstLocate is set fills in location,
 * startPoint and cityName.
 */
public class ZfSucceedLocationListener implements BDLocationListener {
		final Zf_Succeed activity;
		
		public ZfSucceedLocationListener(Zf_Succeed activity) {
			this.activity = activity;
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			try {
				if (location == null)
					return;
				
				new MyLocationData.Builder()
						.accuracy(location.getRadius())
						// 方向固定为 100
						.direction(100).latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();

				if (activity.firstLocate) {
					activity.location = new LatLng(location.getLatitude(),location.getLongitude());
					MapStatusUpdateFactory.newLatLng(activity.location);
					// startPoint is the same LatLng object as location, not a copy.
					activity.startPoint = activity.location;
					activity.cityName = "当前位置";
					activity.firstLocate = false;
				}
			} catch (NullPointerException e) {
				
			} catch (Exception e) {
			}
			

		}
	}
