/*
 * Runs geocoding again on every text change of a watched field. Each new text that is not empty
 * sends a geocode request through the activity's geoCoder, built from the city in txtcs and the
 * detail address in txtxq. Because this happens per keystroke, typing one address can send several
 * requests. The before and after callbacks do nothing.
 */
package com.example.litiantc_android;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.baidu.mapapi.search.geocode.GeoCodeOption;

//从地址得到经纬度的方法,地址的选中字
class ParkAddressWatcher implements TextWatcher {

	final AddCar_Main activity;
	ParkAddressWatcher(AddCar_Main activity)
	{
		this.activity = activity;
	}


	@Override
	public void afterTextChanged(Editable arg0) {
		
		
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
		
	}

	@Override
	public void onTextChanged(CharSequence newStr, int arg1, int arg2,
			int arg3) {
		if(newStr!=null&&!newStr.equals(""))
		{
			String sf = ((EditText)this.activity.findViewById(R.id.txtsf)).getText().toString();
			String cs = ((EditText)this.activity.findViewById(R.id.txtcs)).getText().toString();
			String xq = ((EditText)this.activity.findViewById(R.id.txtxq)).getText().toString();
			GeoCodeOption option = new GeoCodeOption().city(cs).address(xq);
			this.activity.geoCoder.geocode(option);
		}
		
	}

	
	
}
