/*
 * Marker tap handler for Map_Main that keeps one selected marker. The previous selection goes back
 * to the default icon, the tapped marker gets the selected icon and is stored in selectedMarker,
 * and its parking data is passed to showParkingInfo.
 */
package com.example.litiantc_android;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.example.litiantc_android.bean.Map_CheKuBean;

 class MapMarkerClickListener implements OnMarkerClickListener {
	final Map_Main activity;
	MapMarkerClickListener(Map_Main activity){
		this.activity=activity;
	}
	@Override
	public boolean onMarkerClick(Marker marker) {
		Bundle targetState = marker.getExtraInfo();
		// Markers carry a Map_CheKuBean under the info key of their extra bundle. A tap on a
		// marker whose bundle has no info entry changes neither the icons nor the selection.
		Map_CheKuBean info = (Map_CheKuBean) targetState.getParcelable("info");
		if (info != null && !info.equals("")) {
			BitmapDescriptor selectIcon = BitmapDescriptorFactory
					.fromResource(R.drawable.map_bsw2_ico);
			BitmapDescriptor defaultIcon = BitmapDescriptorFactory
					.fromResource(R.drawable.map_bsw_ico);
			if (activity.selectedMarker != null) {
				activity.selectedMarker.setIcon(defaultIcon);
			}
			marker.setIcon(selectIcon);
			activity.selectedMarker = marker;

			activity.showParkingInfo(info);
		}
		return false;
	}

}
