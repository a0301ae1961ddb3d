/*
 * When a watched view loses focus, geocodes the detail address from txtxq within the city from
 * txtcs, using the activity's geoCoder. Gaining focus does nothing.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.search.geocode.GeoCodeOption;

//失去焦点时按地址进行地理编码
class GeocodeFocusListener implements View.OnFocusChangeListener{
	
	final AddCar_Main activity;
	GeocodeFocusListener(AddCar_Main activity) {
		this.activity = activity;
	}

	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(!hasFocus){
			String sf = ((EditText)this.activity.findViewById(R.id.txtsf)).getText().toString();
			String cs = ((EditText)this.activity.findViewById(R.id.txtcs)).getText().toString();
			String xq = ((EditText)this.activity.findViewById(R.id.txtxq)).getText().toString();
			// Only the city text is passed as the city, without the province that AddCarHandler
			// prepends.
			GeoCodeOption option = new GeoCodeOption().city(cs).address(xq);
			this.activity.geoCoder.geocode(option);//地理编码
		}
	}
	
}
