package com.example.litiantc_android;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 实现地理解析
 * */
public class AddCarLocationListener implements BDLocationListener {//定位处理
	
	final AddCar_Main activity;
	public AddCarLocationListener(AddCar_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		
		if(location != null){
			try{
				
				LatLng point = new LatLng(location.getLatitude(),location.getLongitude());
				// Only the first fix is used. It sets isLocated, and later updates are ignored. The
				// reverse geocode runs only when cheKuId is null or empty.
				if(!this.activity.isLocated)
				{
					this.activity.isLocated = true;//定位
					if(this.activity.cheKuId == null || "".equals(this.activity.cheKuId))
					{
						ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
						reverseGeoCodeOption.location(point);
						this.activity.geoCoder.reverseGeoCode(reverseGeoCodeOption);
					}
				}
			}
			catch(NullPointerException e)
			{
				Toast.makeText(activity.getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
			}
			catch(Exception e){
				Toast.makeText(activity.getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
	
}
