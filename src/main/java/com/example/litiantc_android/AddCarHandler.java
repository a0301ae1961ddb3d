/*
 * Turns three message codes into changes on the AddCar_Main form. Code 100 reads the province,
 * city and detail address from the form and sends a geocode request through the activity's
 * geoCoder. Code 101 fills the form from the first object of a JSON array string in msg.obj: the
 * text fields, the weekday boxes, the stored location, the charge-mode fields, and the status and
 * parking-type spinners. Code 200 shows the bundle string stored under key msg as a short toast.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//地址处理组件
class AddCarHandler extends  Handler{//组件
	/**消息码**/
	private static final int GEOCODE_ADDRESS_CODE = 100;
	static final int LOAD_CHEKU_CODE = 101;
	static final int QUERY_ERROR_CODE = 200;
	
	final AddCar_Main activity;
	AddCarHandler(AddCar_Main activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch(msg.what){

		case GEOCODE_ADDRESS_CODE:
			String sf = ((EditText)this.activity.findViewById(R.id.txtsf)).getText().toString();
			String cs = ((EditText)this.activity.findViewById(R.id.txtcs)).getText().toString();
			String xq = ((EditText)this.activity.findViewById(R.id.txtxq)).getText().toString();
			// Unlike GeocodeFocusListener and ParkAddressWatcher, the city here is the province
			// and city joined with no separator. For example, Hubei and Wuhan give HubeiWuhan.
			GeoCodeOption option = new GeoCodeOption().city(sf+cs).address(xq);
			this.activity.geoCoder.geocode(option);
 			break;
			
		case LOAD_CHEKU_CODE:
			
			try {

				// An empty array, a non-JSON string or a missing required key throws
				// JSONException. The catch below only prints it, so fields set before the failure
				// keep their new values and later ones stay as they were.
				JSONArray array = new JSONArray(msg.obj.toString());
				JSONObject row = array.getJSONObject(0);

				((EditText)this.activity.findViewById(R.id.txtbz)).setText(row.getString("bz"));
				((EditText)this.activity.findViewById(R.id.txtsf)).setText(row.getString("sf"));
				((EditText)this.activity.findViewById(R.id.txtcs)).setText(row.getString("cs"));
				((EditText)this.activity.findViewById(R.id.txtxq)).setText(row.getString("xq"));
				((EditText)this.activity.findViewById(R.id.txtckbh)).setText(row.getString("ckbh"));
				((EditText)this.activity.findViewById(R.id.txtjg)).setText(row.getString("jg"));

				//初始化
				int[] weekdays = AppHelper.parseWeekdays(row.getString("xq2"));
				// Index 0 is Sunday and 6 is Saturday. A value of 1 checks the box and any other
				// value clears it, so every box is set on each load and none keeps an earlier
				// state.
				for(int i=0;i<7;i++){
					if(weekdays[i]==1)
					{
						switch(i){
							case 0:
							    this.activity.sundayCheckBox.setChecked(true);
								break;
							case 1:
							    this.activity.mondayCheckBox.setChecked(true);
								break;
							case 2:
							    this.activity.tuesdayCheckBox.setChecked(true);
								break;
							case 3:
							    this.activity.wednesdayCheckBox.setChecked(true);
								break;
							case 4:
							    this.activity.thursdayCheckBox.setChecked(true);
								break;
							case 5:
							    this.activity.fridayCheckBox.setChecked(true);
								break;
							case 6:
							    this.activity.saturdayCheckBox.setChecked(true);
								break;
						}
					}
					else
					{
						switch(i){
							case 0:
							    this.activity.sundayCheckBox.setChecked(false);
								break;
							case 1:
							    this.activity.mondayCheckBox.setChecked(false);
								break;
							case 2:
							    this.activity.tuesdayCheckBox.setChecked(false);
								break;
							case 3:
							    this.activity.wednesdayCheckBox.setChecked(false);
								break;
							case 4:
							    this.activity.thursdayCheckBox.setChecked(false);
								break;
							case 5:
							    this.activity.fridayCheckBox.setChecked(false);
								break;
							case 6:
							    this.activity.saturdayCheckBox.setChecked(false);
								break;
						}
					}
				}

				// A non-numeric la or lo, like a missing key, leaves the later fields unfilled.
				double la = Double.parseDouble(row.getString("la"));//纬度
				double lo = Double.parseDouble(row.getString("lo"));//经度
				this.activity.location = new LatLng(la, lo);//解析城区的的经纬度

				//初始化下拉框
				String cz = row.getString("czfs");
				// For each mode, the visibility switches below match those in
				// AddCarChargeModeListener. In hourly mode czsj1 and czsj2 hold times; in the
				// other modes they hold dates.
				AppHelper.setSpinnerSelection(this.activity.chargeModeSpinner, cz);
 				if(cz.equals("按时收费")){
 					this.activity.findViewById(R.id.add_car_main_lin_date).setVisibility(View.GONE);
 					this.activity.findViewById(R.id.add_car_main_lin_time).setVisibility(View.VISIBLE);
					this.activity.startTime1.setText(row.getString("czsj1"));
					this.activity.endTime1.setText(row.getString("czsj2"));
					// A second rent period, when the space has one.
					if(!row.optString("czsj3").equals("") && !row.optString("czsj4").equals("")){
						// optString gives an empty string for a missing key. So the second period
						// and its checkbox are set only when both czsj3 and czsj4 are non-empty.
						this.activity.startTime2.setText(row.optString("czsj3"));
						this.activity.endTime2.setText(row.optString("czsj4"));
						this.activity.period2Check.setChecked(true);
					}
				}else  if(cz.equals("按天收费")){
					this.activity.findViewById(R.id.add_car_main_lin_date).setVisibility(View.VISIBLE);
 					this.activity.findViewById(R.id.add_car_main_lin_time).setVisibility(View.GONE);
					this.activity.startDateText.setText(row.getString("czsj1"));
					this.activity.endDateText.setText(row.getString("czsj2"));
				}
				else  if(cz.equals("按月收费")){
					this.activity.findViewById(R.id.add_car_main_lin_date).setVisibility(View.VISIBLE);
 					this.activity.findViewById(R.id.add_car_main_lin_time).setVisibility(View.GONE);
					this.activity.startDateText.setText(row.getString("czsj1"));
					this.activity.endDateText.setText(row.getString("czsj2"));
				}
				String zt = row.getString("zt");
				// zt is read with getString and is required. dsdx is read with optString, so a
				// missing dsdx passes an empty string instead of stopping the load.
				AppHelper.setSpinnerSelection(this.activity.statusSpinner, zt);//初始化
				// The space type is kept as dsdx.
				AppHelper.setSpinnerSelection(this.activity.parkingTypeSpinner, row.optString("dsdx"));
			} catch (JSONException | NumberFormatException e) {
				e.printStackTrace();
			}

			break;
			
		case QUERY_ERROR_CODE:
         // Senders must put the text under key msg in the data bundle; without it, getString
         // returns null.
         Bundle bundle = msg.getData();
         String strmsg = bundle.getString("msg");
         Toast.makeText(this.activity, strmsg,Toast.LENGTH_SHORT).show();
         break;
		}
		
	}

	
}
