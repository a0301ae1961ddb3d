/*
 * Builds the form in onCreate. Every widget gets its own listener object, and these listeners
 * reach back into this activity's package-private fields, so those fields are the state shared by
 * the listeners, the handler and the geocoder callbacks. The address and point come from two
 * sources: the location client's fixes and the geocoder, whose forward and reverse answers both
 * return to this activity as its listener. When an id is given, the stored space is fetched on a
 * worker thread and reaches the screen only through handler. The form ends when Order_Map reports
 * result 1, which is passed on to this screen's caller.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import java.util.Calendar;

/**
 * Adds a parking space, or edits the one whose id comes as the "CheKuId" extra: address (geocoded
 * to a point), number, fee type, rent times or dates, weekdays, price, status, space type and a
 * remark. SubmitClickListener checks the form and hands it on to Order_Map, which publishes it.
 */
public class AddCar_Main extends Activity implements OnGetGeoCoderResultListener {
	/** The text of an unpicked second rent period. */
	final String defaultTime = "00:00";

	/**
	 * Target of loadCheKu's messages: LOAD_CHEKU_CODE with the reply text, or QUERY_ERROR_CODE
	 * with a "msg" string. It is a field, so it exists before the worker thread started at the end
	 * of onCreate posts to it.
	 */
	AddCarHandler handler = new AddCarHandler(this);
	GeoCoder geoCoder;
	/**
	 * Started at the end of onCreate and stopped in onDestroy; its fixes go to
	 * AddCarLocationListener.
	 */
	LocationClient locationClient;

	/** The space being edited; null or empty when adding one. */
	String cheKuId;
	/** Set by the first location fix, which alone may fill in a new space's address. */
	boolean isLocated = false;
	/** The space's point: the loaded space's, then the geocoded address's. */
	LatLng location;
	/** The address text geocoded to a point. */
	boolean addressValid = false;
	/** One slot per weekday, Sunday first, 1 when let; sent as xq2. */
	int[] weekdayFlags = {1, 1, 1, 1, 1, 1, 1};
	/** Today: the earliest start date. */
	Calendar currentCalendar = Calendar.getInstance();

	Spinner chargeModeSpinner;
	Spinner statusSpinner;
	Spinner parkingTypeSpinner;

	/**
	 * The layout's ids number the days from Monday (xq1) to Sunday (xq7), so the Sunday box is xq7
	 * even though weekdayFlags starts at Sunday.
	 */
	CheckBox sundayCheckBox;
	CheckBox mondayCheckBox;
	CheckBox tuesdayCheckBox;
	CheckBox wednesdayCheckBox;
	CheckBox thursdayCheckBox;
	CheckBox fridayCheckBox;
	CheckBox saturdayCheckBox;

	/** Hourly fee: the two rent periods, each on while its box is checked. */
	CheckBox period1Check;
	CheckBox period2Check;
	TextView startTime1;
	TextView endTime1;
	TextView startTime2;
	TextView endTime2;

	/** Daily and monthly fee: the rent dates. */
	TextView startDateText;
	TextView endDateText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addcar_main);
		cheKuId = getIntent().getStringExtra("CheKuId");

		chargeModeSpinner = spinner(R.id.addcar_main_czfs, R.array.addcar_fee_types);
		statusSpinner = spinner(R.id.addcar_main_zt, R.array.addcar_status);
		parkingTypeSpinner = spinner(R.id.addcar_main_cklx, R.array.addcar_space_types);
		// The fee-type listener is added after spinner() has set the adapter, so the spinner
		// already has items when it is attached.
		chargeModeSpinner.setOnItemSelectedListener(new AddCarChargeModeListener(this));

		sundayCheckBox = (CheckBox) findViewById(R.id.addcar_main_xq7);
		mondayCheckBox = (CheckBox) findViewById(R.id.addcar_main_xq1);
		tuesdayCheckBox = (CheckBox) findViewById(R.id.addcar_main_xq2);
		wednesdayCheckBox = (CheckBox) findViewById(R.id.addcar_main_xq3);
		thursdayCheckBox = (CheckBox) findViewById(R.id.addcar_main_xq4);
		fridayCheckBox = (CheckBox) findViewById(R.id.addcar_main_xq5);
		saturdayCheckBox = (CheckBox) findViewById(R.id.addcar_main_xq6);
		sundayCheckBox.setOnCheckedChangeListener(new SundayCheckListener(this));
		mondayCheckBox.setOnCheckedChangeListener(new MondayCheckListener(this));
		tuesdayCheckBox.setOnCheckedChangeListener(new TuesdayCheckListener(this));
		wednesdayCheckBox.setOnCheckedChangeListener(new WednesdayCheckListener(this));
		thursdayCheckBox.setOnCheckedChangeListener(new ThursdayCheckListener(this));
		fridayCheckBox.setOnCheckedChangeListener(new FridayCheckListener(this));
		saturdayCheckBox.setOnCheckedChangeListener(new SaturdayCheckListener(this));
		// A single AddCarCheckListener instance is set on all seven day-row layouts, while each
		// check box has a listener of its own.
		AddCarCheckListener weekdayRow = new AddCarCheckListener(this);
		for (int id : new int[] {R.id.addcar_main_lin_xq1, R.id.addcar_main_lin_xq2,
				R.id.addcar_main_lin_xq3, R.id.addcar_main_lin_xq4, R.id.addcar_main_lin_xq5,
				R.id.addcar_main_lin_xq6, R.id.addcar_main_lin_xq7}) {
			findViewById(id).setOnClickListener(weekdayRow);
		}

		period1Check = (CheckBox) findViewById(R.id.addcar_main_czsj_cb1);
		period2Check = (CheckBox) findViewById(R.id.addcar_main_czsj_cb2);
		startTime1 = (TextView) findViewById(R.id.addcar_main_czsj_time1_s);
		endTime1 = (TextView) findViewById(R.id.addcar_main_czsj_time1_e);
		startTime2 = (TextView) findViewById(R.id.addcar_main_czsj_time2_s);
		endTime2 = (TextView) findViewById(R.id.addcar_main_czsj_time2_e);
		period1Check.setOnCheckedChangeListener(new Period1CheckListener(this));
		period2Check.setOnCheckedChangeListener(new Period2CheckListener(this));
		startTime1.setOnClickListener(new StartTime1ClickListener(this));
		endTime1.setOnClickListener(new EndTime1ClickListener(this));
		startTime2.setOnClickListener(new StartTime2ClickListener(this));
		endTime2.setOnClickListener(new EndTime2ClickListener(this));
		// Only the two start fields are watched; editing an end field triggers no watcher.
		startTime1.addTextChangedListener(new EndTime1SyncWatcher(this));
		startTime2.addTextChangedListener(new EndTime2SyncWatcher(this));

		startDateText = (TextView) findViewById(R.id.addcar_main_date_start);
		endDateText = (TextView) findViewById(R.id.addcar_main_date_end);
		// Start defaults to today and end to the next day. The clone keeps currentCalendar at
		// today, since Calendar.add changes its object in place. The add carries into the month,
		// so a start on a month's last day gives the first of the next month as the end.
		startDateText.setText(DateUtils.formatDate(currentCalendar));
		Calendar tomorrow = (Calendar) currentCalendar.clone();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		endDateText.setText(DateUtils.formatDate(tomorrow));
		startDateText.setOnClickListener(new StartDateClickListener(this));
		endDateText.setOnClickListener(new EndDateClickListener(this));
		// As with the times, only the start date carries a watcher.
		startDateText.addTextChangedListener(new EndDateSyncWatcher(this));

		EditText address = (EditText) findViewById(R.id.txtxq);
		address.addTextChangedListener(new ParkAddressWatcher(this));
		address.setOnFocusChangeListener(new GeocodeFocusListener(this));
		((EditText) findViewById(R.id.txtjg)).addTextChangedListener(new PriceTextWatcher(this));

		findViewById(R.id.backImgView).setOnClickListener(new CancelClickListener(this));
		findViewById(R.id.addcar_main_submit).setOnClickListener(new SubmitClickListener(this));

		// Forward and reverse geocoding answers come back to onGetGeoCodeResult and
		// onGetReverseGeoCodeResult because this activity is registered as the listener.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		// The listener and options are set before start, so the very first fix is delivered with
		// GPS on and in bd09ll coordinates, the system the Baidu map and geocoder use.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new AddCarLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		locationClient.start();

		// Only an id that is neither null nor empty means editing. The fetch runs on a new thread
		// because Android does not allow network calls on the main thread.
		if (cheKuId != null && !"".equals(cheKuId)) {
			new Thread(this::loadCheKu).start();
		}
	}

	/**
	 * Wraps each string of the array in a SpinnerItem. The adapter shows items by their toString,
	 * and AppHelper.setSpinnerSelection matches them through String.valueOf, which is the same
	 * text.
	 */
	private Spinner spinner(int id, int items) {
		String[] texts = getResources().getStringArray(items);
		SpinnerItem[] entries = new SpinnerItem[texts.length];
		for (int i = 0; i < texts.length; i++) {
			entries[i] = new SpinnerItem(texts[i]);
		}
		ArrayAdapter<SpinnerItem> adapter =
				new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, entries);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner spinner = (Spinner) findViewById(id);
		spinner.setAdapter(adapter);
		return spinner;
	}

	/** Fetches the edited space (CkDetail) and hands its row to the handler, or the failure text. */
	private void loadCheKu() {
		SoapObject request = new SoapObject(AppHelper.namespace, "CkDetail");
		request.addProperty("id", cheKuId);
		String error;
		try {
			String result = AppHelper.callSoap(request, "CkDetail");
			JSONObject first = new JSONArray(result).getJSONObject(0);
			// The reply is a JSON array whose first object holds retun_code. This call treats 500
			// as success, and then the whole reply text, not just that object, goes to the
			// handler.
			if (first.getInt("retun_code") == 500) {
				handler.obtainMessage(AddCarHandler.LOAD_CHEKU_CODE, result).sendToTarget();
				return;
			}
			error = first.getString("retun_msg");
		} catch (org.json.JSONException e) {
			error = getString(R.string.JSON_ERR);
		} catch (Exception e) {
			error = getString(R.string.networkerr);
		}
		// Every failing path arrives here and sends QUERY_ERROR_CODE, with the text under "msg" in
		// the message's data bundle.
		Message msg = handler.obtainMessage(AddCarHandler.QUERY_ERROR_CODE);
		msg.getData().putString("msg", error);
		msg.sendToTarget();
	}

	/** The address geocoded: its point becomes the space's, or the address is marked wrong. */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// A failed lookup clears addressValid but leaves location unchanged, so the point of a
		// loaded space or of an earlier address stays in place.
		if (result == null || result.getLocation() == null) {
			addressValid = false;
			return;
		}
		location = result.getLocation();
		addressValid = true;
	}

	/** The first fix's address fills the empty address fields of a new space. */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result == null || result.getAddressDetail() == null) {
			return;
		}
		ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
		// fillIfEmpty skips any field that already has text, so typed or loaded values are never
		// overwritten. The address line joins district, street and number with no separator.
		fillIfEmpty(R.id.txtsf, address.province);
		fillIfEmpty(R.id.txtcs, address.city);
		fillIfEmpty(R.id.txtxq, address.district + address.street + address.streetNumber);
	}

	private void fillIfEmpty(int id, String text) {
		EditText field = (EditText) findViewById(id);
		if (field.getText().length() == 0) {
			field.setText(text);
		}
	}

	/** Order_Map answers 1 once the space is published or updated: the form is done. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code counts. Result 1 is passed on to this screen's caller before finishing;
		// any other result keeps the form open.
		if (resultCode == 1) {
			setResult(1);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the client ends the fixes, so none reach AddCarLocationListener after the
		// screen is gone.
		locationClient.stop();
	}
}
