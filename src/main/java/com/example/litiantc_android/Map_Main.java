/*
 * Shows a Baidu map of nearby parking lots and lets the user filter and open them. onCreate runs
 * findViews, initFilterTabs, initMap and bindListeners in that order, because later steps use the
 * views and the suggestionSearch that earlier steps create. Location fixes, map gestures, filter
 * choices and search events arrive in listener classes that are handed this activity and work on
 * its package-visible fields. requestParkingList sends currentLatLng together with searchRadius,
 * stopTime and feeFilter to the parking query. The refresh task is cancelled in onStop and
 * onDestroy, and onRestart replaces it.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.example.litiantc_android.webservice.ChekuApi;
import com.example.litiantc_android.bean.Map_CheKuBean;
import com.example.litiantc_android.myui.ExpandTabView;
import com.example.litiantc_android.myui.SingleChoiceView;
import com.example.litiantc_android.myui.TimeSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Map_Main extends Activity {

	/**
	 * Holds the running screen from onCreate until onDestroy and is null the rest of the time.
	 */
	public static Activity instance = null;

	private ChekuApi parkingApi;
	/**
	 * showParkingInfo and requestParkingList read this without a null check, so a location must be
	 * known before either one runs.
	 */
	LatLng currentLatLng;
	Handler mainHandler;

	BaiduMap baiduMap;
	/**
	 * Read from the map in initMap and used as the limits in updateZoomButtons.
	 */
	float maxZoom, minZoom;
	private ImageView zoomInButton, zoomOutButton;

	RelativeLayout locationTopLayout, markerInfoLayout;
	private LinearLayout locationTextLayout;
	TextView locationText;

	private ImageView locationIcon;
	View locationView;
	private GeoCoder geoCoder;

	ExpandTabView expandTabView;
	private TimeSelectView timeMenu;
	SingleChoiceView feeTypeMenu, distanceMenu;
	/**
	 * Kept in the same order as the tab labels in initFilterTabs (time, fee type, distance),
	 * because setTabs pairs the two lists by position.
	 */
	private ArrayList<View> tabViews = new ArrayList<View>();

	/**
	 * clearOverlays removes each of these from the map and then empties the list.
	 */
	ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	BitmapDescriptor markerIcon = null;

	String cityName = "";

	/**
	 * Makes the info panel visible and fills it from the bean. The distance comes from
	 * AppHelper.calcDistance, which is given the lot's coordinates and currentLatLng.
	 */
	final void showParkingInfo(final Map_CheKuBean cbean) {
		markerInfoLayout.setVisibility(View.VISIBLE);

		double distance = AppHelper.calcDistance(cbean.getLa(),
				cbean.getLo(), currentLatLng.latitude,
				currentLatLng.longitude);

		String xqckbh = cbean.getXq();

		final String ckbh = cbean.getCkbh();
		final String czfs = cbean.getCzfs();
		final String czsj1 = cbean.getCzsj1();
		final String czsj2 = cbean.getCzsj2();
		final String price = cbean.getJg()+"";
		final String bz = cbean.getBz();
		final String dsdx = cbean.getDsdx();
		final String selected_name = cbean.getCs();

		TextView map_txlola = (TextView) findViewById(R.id.text_czfs);
		TextView map_main_lola = (TextView) findViewById(R.id.txtlola);
		TextView map_main_xgckbh = (TextView) findViewById(R.id.txtxqckbh);
		TextView map_main_czfs = (TextView) findViewById(R.id.map_txt_czfs);
		TextView map_main_czsj = (TextView) findViewById(R.id.txtczsj);

		// The double is printed in full, so a value of 123.456 shows as "距离123.456米".
		map_main_lola.setText("距离" + String.valueOf(distance) + "米");
		// Joins the cs and xq values with no separator between them.
		map_main_xgckbh.setText(selected_name + xqckbh);
		map_main_czfs.setText(czfs);
		// The two time fields are joined with a dash, so "08:00" and "18:00" show as
		// "08:00-18:00".
		map_main_czsj.setText(czsj1 + "-" + czsj2);

		// The price unit follows the fee type: "按时收费" gives per hour, "按天收费" gives per day, and
		// any other value, including "按月收费", gives per month.
		if(czfs.equals("按时收费")){
			((TextView) findViewById(R.id.map_main_danjia)).setText(price+"元/时");
		}else if(czfs.equals("按天收费")){
			((TextView) findViewById(R.id.map_main_danjia)).setText(price+"元/天");
		}else{
			((TextView) findViewById(R.id.map_main_danjia)).setText(price+"元/月");
		}
	}

	/**
	 * Must run after initMap, because suggestionSearch is only created there.
	 */
	private void bindListeners() {

		zoomInButton.setOnClickListener(new ZoomInClickListener(this));

		zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));

		suggestionSearch
				.setOnGetSuggestionResultListener(new SuggestionResultListener(this));

		((TextView) findViewById(R.id.map_ed_jy)).setOnFocusChangeListener(new SearchFocusListener(this));

		((TextView) findViewById(R.id.map_ed_jy))
				.addTextChangedListener(new SearchTextWatcher(this));

		findViewById(R.id.map_addresssuosuo).setOnClickListener(
				new ClearSearchClickListener(this));

		suggestList.setOnItemClickListener(new SuggestionItemClickListener(this));

		findViewById(R.id.zhifu).setOnClickListener(new MapPayClickListener(this));
	}

	/**
	 * Sets the starting zoom to 16.5 and hides the built-in zoom controls, since the zoom buttons
	 * found in findViews take their place. It then starts location updates and creates the search
	 * and geocoding helpers. The my-location layer uses NORMAL mode, has direction turned on and
	 * uses the default icon (null).
	 */
	private void initMap() {
		baiduMap = mapView.getMap();
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.5F);
		baiduMap.setMapStatus(msu);
		mapView.showZoomControls(false);

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);

		// These limits can only be read once baiduMap has been taken from the view.
		maxZoom = baiduMap.getMaxZoomLevel();
		minZoom = baiduMap.getMinZoomLevel();

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setIsNeedAddress(true);
		// Asks for bd09ll coordinates, so fixes are already in the coordinate system the map uses.
		option.setCoorType("bd09ll");
		// Requests a new fix every 1500 ms for as long as the client runs, until onDestroy stops
		// it.
		option.setScanSpan(1500);
		locationClient.setLocOption(option);
		locationClient.start();
		suggestionSearch = SuggestionSearch.newInstance();
		geoCoder = GeoCoder.newInstance();
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, null));

		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));

		baiduMap.setOnMarkerClickListener(new MapMarkerClickListener(this));

		baiduMap.setOnMapClickListener(new MapClickListener(this));
	}

	/**
	 * Must run first in onCreate, because every later setup step uses these views.
	 */
	private void findViews() {
		locationView = findViewById(R.id.map_main_im_weizhi_view);
		markerInfoLayout = (RelativeLayout) findViewById(R.id.id_marker_info);
		mapView = (MapView) findViewById(R.id.id_bmapView);
		zoomInButton = (ImageView) findViewById(R.id.map_main_img_fd);
		zoomOutButton = (ImageView) findViewById(R.id.map_main_img_sx);
		locationTopLayout = (RelativeLayout) findViewById(R.id.map_main_wdwz_tx_top);
		locationText = (TextView) findViewById(R.id.map_main_wdwz_tx_text);
		locationTextLayout = (LinearLayout) findViewById(R.id.map_main_wdwz_tx);
		locationIcon = (ImageView) findViewById(R.id.map_main_im_weizhi_ico);
		suggestList = (ListView) findViewById(R.id.map_jyss_list);
	}

	/**
	 * Builds the three filter drop-downs and hands them to expandTabView.
	 */
	private void initFilterTabs() {

		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);

		List<String> feeTypeArray = new ArrayList<String>();
		feeTypeArray.add("全部");
		feeTypeArray.add("按时收费");
		feeTypeArray.add("按天收费");
		feeTypeArray.add("按月收费");

		List<String> distanceArray = new ArrayList<String>();
		distanceArray.add("100米");
		distanceArray.add("300米");
		distanceArray.add("500米");
		distanceArray.add("1千米");
		distanceArray.add("2千米");
		distanceArray.add("3千米");

		// The time menu starts at 00:00.
		timeMenu = new TimeSelectView(this, DateUtils.parseTime("00:00"));
		feeTypeMenu = new SingleChoiceView(this, feeTypeArray);
		distanceMenu = new SingleChoiceView(this, distanceArray);
		// Index 3 of the distance list is "1千米", and index 0 of the fee list is "全部".
		distanceMenu.selectItem(3);
		feeTypeMenu.selectItem(0);

		timeMenu.setOnSelectListener(new StopTimeCallback(this));
		feeTypeMenu.setOnSelectListener(new ChargeModeListener(this));
		distanceMenu.setOnSelectListener(new DistanceScaleListener(this));

		tabViews.add(timeMenu);
		tabViews.add(feeTypeMenu);
		tabViews.add(distanceMenu);

		ArrayList<String> labels = new ArrayList<String>();
		labels.add("停车时间");
		labels.add("收费方式");
		labels.add("距离");

		expandTabView.setTabs(labels, tabViews);

		TimePicker tp = new TimePicker(this);
	}

	/**
	 * Sends the coordinates as decimal strings. Before any filter is chosen, the radius is "2000"
	 * and the stop time and fee filter are empty. The result goes to CarParkQueryCallback.
	 */
	public void requestParkingList() { 

		parkingApi.queryParkingList(currentLatLng.latitude
				+ "", currentLatLng.longitude + "", searchRadius,
				stopTime, feeFilter,
				new CarParkQueryCallback(this));
	}

	/**
	 * Checks each button on its own. At zoom maxZoom the zoom-in button is greyed out
	 * (ditu_fd1_ico) and disabled, and at minZoom the zoom-out button is. Any zoom strictly
	 * between the two limits enables both.
	 */
	public void updateZoomButtons() {
		float zoomLevel = baiduMap.getMapStatus().zoom;
		if (zoomLevel >= maxZoom) {
			zoomInButton.setImageResource(R.drawable.ditu_fd1_ico);
			zoomInButton.setEnabled(false);
		} else {
			zoomInButton.setImageResource(R.drawable.ditu_fd_ico);
			zoomInButton.setEnabled(true);
		}

		if (zoomLevel <= minZoom) {
			zoomOutButton.setImageResource(R.drawable.ditu_sx1_ico);
			zoomOutButton.setEnabled(false);
		} else {
			zoomOutButton.setImageResource(R.drawable.ditu_sx_ico);
			zoomOutButton.setEnabled(true);
		}
	}

	/**
	 * Slides the location text from an offset of (1, 1) pixels to (0, -iconHeight/2) over 500 ms.
	 * The height is halved with integer division, so a 41-pixel icon gives -20. A height of 0,
	 * before layout, gives no vertical movement.
	 */
	public void animateTopLayout() {
		AnimationSet locationAnimation = new AnimationSet(true);
		TranslateAnimation transAnimation = new TranslateAnimation(
				1.0f, 0.0f, 1.0f,
				-locationIcon.getHeight() / 2);
		transAnimation.setDuration(500L);
		locationAnimation.addAnimation(transAnimation);
		locationTextLayout.startAnimation(locationAnimation);
	}

	/**
	 * Each overlay is removed from the map before the list is cleared, so no dropped reference is
	 * left drawn.
	 */
	public void clearOverlays() {
		if (overlays != null) {
			for (int i = 0; i < overlays.size(); i++) {
				Overlay overlay = overlays.get(i);
				overlay.remove();
			}
			overlays.clear();
		}
	}

	/**
	 * Request 1 reloads the lots only on result 2. Request 2 closes this screen on result 1. On
	 * any other result it clears the map, reloads the lots and hides the info panel. Other request
	 * codes are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1:
			if (resultCode == 2) {
				requestParkingList();
			}
			break;

		case 2:
			if (resultCode == 1) {
				finish();
			} else {
				baiduMap.clear();
				requestParkingList();
				markerInfoLayout.setVisibility(View.GONE);
			}

			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// no title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.map_main);

		instance = Map_Main.this;

		// translucent status bar
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		
		findViewById(R.id.backImgView).setOnClickListener(new MapCloseListener(this));

		parkingApi = new ChekuApi();
		// Bound to the main looper, so Runnables posted to it run on the UI thread.
		mainHandler = new Handler(getMainLooper());

		findViews();
		initFilterTabs();
		initMap();
		bindListeners();

	}

	/**
	 * Cancels the refresh task, destroys the map view, stops location updates and releases the
	 * search and geocoding helpers.
	 */
	protected void onDestroy() {
		super.onDestroy();

		instance = null;

		if (refreshTask != null)
			refreshTask.cancel();

		if (mapView != null) {
			mapView.onDestroy();
		}

		if (locationClient != null) {
			locationClient.stop();
		}
		suggestionSearch.destroy();
		geoCoder.destroy();
	}

	/**
	 * While the suggestion panel is showing, Back hides it, clears the search focus, clears the
	 * map and hides the keyboard. It returns false without calling super, so the activity stays
	 * open. Otherwise Back works as usual.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& findViewById(R.id.map_lin_jyss).getVisibility() != View.GONE) {
			findViewById(R.id.map_lin_jyss).setVisibility(View.GONE);
			((TextView) findViewById(R.id.map_ed_jy)).clearFocus();
			baiduMap.clear();
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(findViewById(R.id.map_ed_jy)
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);

		}
	}

	/**
	 * The map view is given onPause, onResume and onDestroy together with the activity.
	 */
	protected void onPause() {
		super.onPause();
		if (mapView != null)
			mapView.onPause();
	}

	/**
	 * A TimerTask cannot be scheduled twice, so a fresh one is made for the refresh onStop
	 * cancelled. The refresh then runs after 15 s, and every 15 s after that.
	 */
	protected void onRestart() {
		super.onRestart();
		// When refreshTimer is null, nothing is rescheduled.
		if (refreshTimer != null) {
			refreshTask.cancel();
			refreshTask = new RefreshTask(this);
			refreshTimer.schedule(refreshTask, 15000L, 15000L);
		}
	}

	protected void onResume() {
		super.onResume();
		if (mapView != null)
			mapView.onResume();
	}

	/**
	 * The task is cancelled only when a timer exists.
	 */
	protected void onStop() {
		super.onStop();
		if (refreshTimer != null)
			refreshTask.cancel();
	}

	/**
	 * onStop and onRestart act only when this is non-null.
	 */
	Timer refreshTimer = null;
	Marker selectedMarker = null;
	int selectedIndex = 0;

	ArrayList<HashMap<String, String>> searchResults = null;
	SuggestionSearch suggestionSearch = null;
	ListView suggestList = null;

	/**
	 * Passed as it stands as the radius argument of queryParkingList.
	 */
	String searchRadius = "2000";
	String feeFilter = "";
	String stopTime = "";

	MapView mapView = null;
	LocationClient locationClient = null;
	/**
	 * Built together with the activity and registered with the location client in initMap.
	 */
	MyLocationReceiver locationListener = new MyLocationReceiver(this);
	/**
	 * Starts as a ConditionalRefreshTask. onRestart swaps it for a RefreshTask.
	 */
	TimerTask refreshTask = new ConditionalRefreshTask(this);
}
