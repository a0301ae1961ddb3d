/*
 * Responds to a choice in the charge-mode spinner of AddCar_Main by switching which input rows are
 * visible and which price unit is shown. For hourly charging it shows the time row and the
 * addcar_main_row_xqs row. For daily and monthly charging it shows the date row and hides that
 * row. In every case the price field hint and the unit label get the matching per-hour, per-day or
 * per-month yuan suffix.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

//收费方式下拉框的选择事件
class AddCarChargeModeListener
implements AdapterView.OnItemSelectedListener {
	
	
	final AddCar_Main activity;
	AddCarChargeModeListener(AddCar_Main activity) {
		
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1,
			int arg2, long arg3) {
		
		// The selection is read from the spinner field rather than from arg2, so the item must be
		// a SpinnerItem. A text that matches none of the three labels changes nothing.
		SpinnerItem chargeModeDescr = (SpinnerItem) this.activity.chargeModeSpinner.getSelectedItem();
		String chargeMode = chargeModeDescr.getText();
		if(chargeMode.equals("按时收费")){
			this.activity.findViewById(R.id.add_car_main_lin_date).setVisibility(View.GONE);
			this.activity.findViewById(R.id.add_car_main_lin_time).setVisibility(View.VISIBLE);
			((EditText)this.activity.findViewById(R.id.txtjg)).setHint("(元/时)");
			((TextView)this.activity.findViewById(R.id.addcar_main_dj_dw)).setText("(元/时)");
			this.activity.findViewById(R.id.addcar_main_row_xqs).setVisibility(View.VISIBLE);
		
		}
		if(chargeMode.equals("按天收费")){
			this.activity.findViewById(R.id.add_car_main_lin_date).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.add_car_main_lin_time).setVisibility(View.GONE);
			((EditText)this.activity.findViewById(R.id.txtjg)).setHint("(元/天)");
			((TextView)this.activity.findViewById(R.id.addcar_main_dj_dw)).setText("(元/天)");
			this.activity.findViewById(R.id.addcar_main_row_xqs).setVisibility(View.GONE);//gone
			//设置按天收费
			
		}
		if(chargeMode.equals("按月收费")){
			this.activity.findViewById(R.id.add_car_main_lin_date).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.add_car_main_lin_time).setVisibility(View.GONE);
			((EditText)this.activity.findViewById(R.id.txtjg)).setHint("(元/月)");
			((TextView)this.activity.findViewById(R.id.addcar_main_dj_dw)).setText("(元/月)");
			this.activity.findViewById(R.id.addcar_main_row_xqs).setVisibility(View.GONE);
		}
		
	}
	/**
	 * With no selection, the current layout stays as it is.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
		
	}

}
