/*
 * Handles the submit button of the add-parking form. It reads the text fields and rejects empty
 * location, number or price. It then needs a geocoded location and a valid address, and a
 * logged-in user, before building the Order_Map intent. The edit and add branches collect the same
 * extras from the spinners, period checkboxes, date fields and weekday flags. Only the edit branch
 * adds the id and filters out a "00:00" second period.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Checks the add-parking form and opens Order_Map with every field as an extra. It uses request
 * code 3 when a cheKuId is being edited and 2 when adding.
 */
class SubmitClickListener implements View.OnClickListener {
	/**
	 * The form activity whose views and state are read on each click.
	 */
	final AddCar_Main activity;
	
	
	SubmitClickListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) {

		activity.findViewById(R.id.txtxq).clearFocus();
		String strsf=((EditText) activity.findViewById(R.id.txtsf)).getText()
		.toString();
		String strcs=((EditText) activity.findViewById(R.id.txtcs)).getText()
		.toString();
		String strxq=((EditText) activity.findViewById(R.id.txtxq)).getText()
		.toString();
		String price=((EditText) activity.findViewById(R.id.txtjg)).getText()
		.toString();
		String strckbh=((EditText) activity.findViewById(R.id.txtckbh)).getText()
		.toString();
		// txtsf, txtcs and txtxq must be non-empty.
		if(strsf==null||strcs==null||strxq==null||strsf.equals("")||strcs.equals("")||strxq.equals("")){
		AppHelper.showToast(activity, "位置信息不能为空", Toast.LENGTH_SHORT);
		return;
		}
		// The number is trimmed, so a value of only spaces is rejected too. The location fields
		// and price are not trimmed.
		if(strckbh==null||strckbh.trim().equals("")){
		AppHelper.showToast(activity, "车库编号不能为空", Toast.LENGTH_SHORT);
		return;
		}
		if(price==null||price.equals("")){
		AppHelper.showToast(activity, "金额不能为空", Toast.LENGTH_SHORT);
		return;
		}
		// Without a location, or with addressValid false, nothing is sent and the address toast
		// below is shown.
		if(activity.location!=null&&activity.addressValid){
		// 判断登陆
		// 如果是未登录,则显示登录Activity
		if (AppHelper.getUser(activity.getApplicationContext()) == null) {
		Intent goLogin = new Intent(activity, Login_Main.class);
		Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
		// With no stored user, only the login screen is opened, with request code 1, and the form
		// is not sent.
		activity.startActivityForResult(goLogin, 1);
		} else if(activity.cheKuId!=null&&!"".equals(activity.cheKuId)){//回传id值
		Intent goMap = new Intent(activity, Order_Map.class);
		// Each spinner's selected item is cast to SpinnerItem, and its value is what gets sent.
		String czfs = ((SpinnerItem) activity.chargeModeSpinner.getSelectedItem()).getValue();
		String zt = ((SpinnerItem) activity.statusSpinner.getSelectedItem()).getValue();
		String cklx=((SpinnerItem) activity.parkingTypeSpinner.getSelectedItem()).getValue();
		String czsj1 = "";
		String czsj2 = "";
		String czsj3 = "";
		String czsj4 = "";
		// Pay modes are matched by their exact spinner text. Every mode except the hourly one
		// sends the start and end dates as czsj1/czsj2 and leaves czsj3/czsj4 empty.
		if (czfs.equals("按时收费")) {
		if (activity.period1Check.isChecked() && activity.period2Check.isChecked()) {
		czsj1 = activity.startTime1.getText().toString();
		czsj2 = activity.endTime1.getText().toString();
		czsj3 = activity.startTime2.getText().toString();
		czsj4 = activity.endTime2.getText().toString();
		// When both periods are checked, a second period with either end at "00:00" is dropped.
		// For example 08:00–00:00 sends empty czsj3 and czsj4. The add branch below keeps it as
		// typed.
		if (czsj3.equals("00:00") || czsj4.equals("00:00")) {
		czsj3 = "";
		czsj4 = "";
		}
		} else if (activity.period1Check.isChecked()) {
		czsj1 = activity.startTime1.getText().toString();
		czsj2 = activity.endTime1.getText().toString();
		czsj3 = "";
		czsj4 = "";
		} else {
		// Only period2Check is checked here, because the check listeners keep at least one period
		// selected.
		czsj1 = activity.startTime2.getText().toString();
		czsj2 = activity.endTime2.getText().toString();
		czsj3 = "";
		czsj4 = "";
		}

		} else if (czfs.equals("按天收费")) {
		czsj1 = activity.startDateText.getText().toString();
		czsj2 = activity.endDateText.getText().toString();
		} else if (czfs.equals("按月收费")) {
		czsj1 = activity.startDateText.getText().toString();
		czsj2 = activity.endDateText.getText().toString();
		} else {
		czsj1 = activity.startDateText.getText().toString();
		czsj2 = activity.endDateText.getText().toString();
		}

		// The price is read again here; this matches the price value that was checked above.
		String jg2=((EditText) activity.findViewById(R.id.txtjg)).getText()
		.toString();
		String bz=((EditText) activity.findViewById(R.id.txtbz)).getText()
		.toString();

		goMap.putExtra("ckbh", strckbh);
		goMap.putExtra("czfs", czfs);
		goMap.putExtra("czsj1", czsj1);
		goMap.putExtra("czsj2", czsj2);
		goMap.putExtra("czsj3", czsj3);
		goMap.putExtra("czsj4", czsj4);
		goMap.putExtra("jg", jg2);
		goMap.putExtra("bz", bz);
		goMap.putExtra("zt", zt);
		// The coordinates are sent as strings, not as doubles.
		goMap.putExtra("lo",  String.valueOf(activity.location.longitude));
		goMap.putExtra("la",  String.valueOf(activity.location.latitude));
		goMap.putExtra("hyx", AppHelper.getUser(
		activity.getApplicationContext()).getUserid());
		goMap.putExtra("sf", strsf);
		goMap.putExtra("cs", strcs);
		goMap.putExtra("xq", strxq);
		goMap.putExtra("cklx",cklx);
		// weekdayFlags holds one 0/1 slot per checkbox, each set by the Sunday to Saturday listeners.
		goMap.putExtra("xq2",AppHelper.joinInts(activity.weekdayFlags));
		// Only this branch sends the id, so Order_Map gets it just when editing.
		goMap.putExtra("id", activity.cheKuId);
		activity.startActivityForResult(goMap, 3);
		}
		else {
		// 显示Map 开始收车位
		Intent goMap = new Intent(activity, Order_Map.class);
		// Add branch. It reads the same fields as the edit branch but sends no id.
		String czfs = ((SpinnerItem) activity.chargeModeSpinner.getSelectedItem()).getValue();

		String cklx=((SpinnerItem) activity.parkingTypeSpinner.getSelectedItem()).getValue();
		String czsj1 = "";
		String czsj2 = "";
		String czsj3 = "";
		String czsj4 = "";
		if (czfs.equals("按时收费")) {
		// Here both periods are sent as entered, with no "00:00" filtering.
		if (activity.period1Check.isChecked() && activity.period2Check.isChecked()) {
		czsj1 = activity.startTime1.getText().toString();
		czsj2 = activity.endTime1.getText().toString();
		czsj3 = activity.startTime2.getText().toString();
		czsj4 = activity.endTime2.getText().toString();
		} else if (activity.period1Check.isChecked()) {
		czsj1 = activity.startTime1.getText().toString();
		czsj2 = activity.endTime1.getText().toString();
		czsj3 = "";
		czsj4 = "";
		} else {
		czsj1 = activity.startTime2.getText().toString();
		czsj2 = activity.endTime2.getText().toString();
		czsj3 = "";
		czsj4 = "";
		}

		} else if (czfs.equals("按天收费")) {
		czsj1 = activity.startDateText.getText().toString();
		czsj2 = activity.endDateText.getText().toString();
		} else if (czfs.equals("按月收费")) {
		czsj1 = activity.startDateText.getText().toString();
		czsj2 = activity.endDateText.getText().toString();
		} else {
		czsj1 = activity.startDateText.getText().toString();
		czsj2 = activity.endDateText.getText().toString();
		}
		String zt = ((SpinnerItem) activity.statusSpinner.getSelectedItem()).getValue();

		String jg2=((EditText) activity.findViewById(R.id.txtjg)).getText()
		.toString();
		String bz=((EditText) activity.findViewById(R.id.txtbz)).getText()
		.toString();

		goMap.putExtra("ckbh", strckbh);
		goMap.putExtra("czfs", czfs);
		goMap.putExtra("czsj1", czsj1);
		goMap.putExtra("czsj2", czsj2);
		goMap.putExtra("czsj3", czsj3);
		goMap.putExtra("czsj4", czsj4);
		goMap.putExtra("jg", jg2);
		goMap.putExtra("bz", bz);
		goMap.putExtra("zt", zt);
		// Both branches send the geocoded location of the address.
		goMap.putExtra("lo", String.valueOf(activity.location.longitude));
		goMap.putExtra("la", String.valueOf(activity.location.latitude));
		goMap.putExtra("hyx", AppHelper.getUser(
		activity.getApplicationContext()).getUserid());
		goMap.putExtra("sf", strsf);
		goMap.putExtra("cs", strcs);
		goMap.putExtra("xq", strxq);
		goMap.putExtra("cklx",cklx);
		goMap.putExtra("xq2",AppHelper.joinInts(activity.weekdayFlags));
		// Request code 2 marks an add, separate from 3 for an edit and 1 for login.
		activity.startActivityForResult(goMap, 2);
		}
		}else{
		// Reached when the location is null or addressValid is false.
		Toast.makeText(activity, "请填写正确地址,或写详细的小区或街道地址", Toast.LENGTH_SHORT)
		.show();
		}
	}
}
