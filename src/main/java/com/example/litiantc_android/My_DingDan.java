/*
 * Shows the user's orders and offers navigation to an order's place. OrderLoader loads the orders
 * and reports back through the DingDanView methods. onCreate also starts location updates and, if
 * external storage is ready, sets up the Baidu navigation SDK. startNavi opens the Baidu Map app
 * and, if that fails, offers web navigation in a dialog. launchNavi plans a route with the in-app
 * navigator. loadingDialog is dismissed whenever navigation cannot start, and again in onRestart.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.example.litiantc_android.bean.DingDanBean;
import com.example.litiantc_android.myui.LoadingPopupWindow;
import com.example.litiantc_android.c.DingDanView;
import com.example.litiantc_android.presenter.OrderLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class My_DingDan extends Activity implements DingDanView{
	private String sdkRootPath = null;
	LoadingPopupWindow loadingDialog = null;
	ArrayList<DingDanBean> orderItems = null;	
	ListView orderListView;	
	DingDanAdapter orderAdapter = null;
	OrderLoader orderService = null;

	/**
	 * Must run before onDestroy, which calls stop on locationClient without a null check.
	 */
	private void startLocation() {
		locationClient = new LocationClient(this);  //声明LocationClient类
		locationClient.registerLocationListener(locationListener);  //注册监听函数

		LocationClientOption option = new LocationClientOption();  //配置定位SDK参数
		option.setOpenGps(true);  //设置是否使用gps
		option.setCoorType("bd09ll"); //设置返回的定位结果坐标系
		option.setScanSpan(1000); //设置发起定位请求的间隔
		locationClient.setLocOption(option); //设置选项
		locationClient.start(); //开启定位
	}

	/**
	 * Stores the external storage root in sdkRootPath and makes sure a "BNSDKSimpleDemo" folder
	 * exists under it. Returns false when storage is not mounted or mkdir throws.
	 */
	private boolean prepareSdkDir() {
		sdkRootPath = getSdkRootPath();
		if (sdkRootPath != null) {
			File dir = new File(sdkRootPath, "BNSDKSimpleDemo");
			if (!dir.exists())
				try {
					dir.mkdir();
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			return true;
		}
		return false;
	}

	/**
	 * Uses sdkRootPath as the SDK root, so it may only run after prepareSdkDir returned true.
	 */
	private void initNaviSdk() {
		BaiduNaviManager.getInstance().init(My_DingDan.this,
				sdkRootPath, "BNSDKSimpleDemo", new NaviAuthListener(this), null);
	}

	/**
	 * Returns the storage root only when the state equals MEDIA_MOUNTED, ignoring case. Any other
	 * state, such as read-only storage, gives null.
	 */
	private String getSdkRootPath() {
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED))
			return Environment.getExternalStorageDirectory().toString();
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_ddlist);
		findViewById(R.id.backImgView).setOnClickListener(
				new DingDanCloseListener(this));
		loadingDialog = new LoadingPopupWindow(this);
		orderListView = (ListView) findViewById(R.id.ddListView);
		orderService = new OrderLoader(getApplicationContext(),
				this);
		orderService.loadOrders();
		startLocation();
		// The navigation SDK is set up only when the storage folder is ready, because initNaviSdk
		// passes sdkRootPath as the SDK root.
		if (this.prepareSdkDir()) {
			this.initNaviSdk();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		locationClient.stop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Dismisses a loading popup that was still open while the screen was stopped.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void hideLoading() {
		((LinearLayout) findViewById(R.id.lood_lin))
				.setVisibility(View.GONE);
	}

	/**
	 * Runs the shell command "input keyevent 4" and then finishes. An IOException from exec is
	 * swallowed, so finish still runs.
	 */
	public void Clickfhsy(View v) {
		try {
			Runtime.getRuntime().exec("input keyevent " + 4);
		} catch (IOException ex) {
		}
		finish();
	}

	/**
	 * Orders are filtered by the current user's id.
	 */
	@Override
	public String getKeyword() {
		return AppHelper.getUser(
				getApplicationContext()).getUserid();
	}
	
	/**
	 * A null startPoint means no location is known yet. In that case it shows a toast and returns.
	 * Otherwise it asks the Baidu Map app to navigate from startPoint to endPoint. If the app is
	 * missing or too old, the SDK throws and a dialog offers web navigation.
	 */
	public void startNavi(View v) {
		if (startPoint == null) {
			AppHelper.showToast(
					getApplicationContext(), "正在确定您的位置，请稍后再试", Toast.LENGTH_SHORT);
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			return;
		}
		LatLng p1 = startPoint;
		LatLng p2 = endPoint;
		NaviParaOption para = new NaviParaOption()
				.startPoint(p1).endPoint(p2).startName("从这里开始").endName("到这里结束");
		try {
			BaiduMapNavigation.openBaiduMapNavi(para, this);
		} catch (BaiduMapAppNotSupportNaviException e) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
			builder.setTitle("提示");
			builder.setPositiveButton("确认", new WebNaviDialogClick(this));
			builder.setNegativeButton("取消", new DismissDialogClick(this));
			builder.create().show();
		}
	}
	
	/**
	 * BNRoutePlanNode takes longitude before latitude. end must be set by the caller.
	 */
	public void launchNavi(LatLng start, LatLng end) {
		if (start == null) {
			AppHelper.showToast(
					getApplicationContext(), "正在确定您的位置，请稍后再试", Toast.LENGTH_SHORT);
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else {
			BNRoutePlanNode startNode = new BNRoutePlanNode(start.longitude,
					start.latitude, null, null, CoordinateType.BD09LL);

			BNRoutePlanNode endNode = new BNRoutePlanNode(end.longitude,
					end.latitude, null, null, CoordinateType.BD09LL);

			if (startNode == null || endNode == null) {
				return;
			}
			List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
			list.add(startNode);
			list.add(endNode);
			// A false result means the navigator did not start, so the user gets a toast and the
			// loading popup is dismissed.
			if (!BaiduNaviManager.getInstance().launchNavigator(this, list, 1,
					true, new RoutePlanCallback(this, startNode))) {

				AppHelper.showToast(
						getApplicationContext(), "您好，您的手机不支持导航", Toast.LENGTH_SHORT);
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			}
		}
	}

	/**
	 * Uses the same two points as startNavi but opens the web-based route.
	 */
	public void startWebNavi(View v) {
		LatLng p1 = startPoint;
		LatLng p2 = endPoint;

		NaviParaOption para = new NaviParaOption()
				.startPoint(p1).endPoint(p2);

		BaiduMapNavigation.openWebBaiduMapNavi(para, this);
	}

	@Override
	public void showError(String msg, int errorType) {
		if (errorType == 0) {
			AppHelper.showToast(this, msg,
					Toast.LENGTH_SHORT);
		} else {
			AppHelper.showToast(this, msg,
					Toast.LENGTH_SHORT);
		}
	}

	/**
	 * A null list or a count of zero or less leaves the current list in place. Otherwise a new
	 * adapter is built over the given orders.
	 */
	@Override
	public void showList(ArrayList<DingDanBean> orders, int totalCount,
			String role) {
		if (totalCount <= 0 || orders == null) {
			return;
		}
		this.orderItems = orders;
		orderAdapter = new DingDanAdapter(this,
				getApplicationContext(),
				this.orderItems);
		this.orderListView.setAdapter(orderAdapter);
		if (orderAdapter != null) {
			orderAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Shows the empty panel without hiding the list view.
	 */
	@Override
	public void showEmpty() {
		findViewById(R.id.not_info_lin).setVisibility(
				View.VISIBLE);

	}

	public static List<Activity> activities = new LinkedList<Activity>();
	
	String authInfo = null;

	private DingDanLocationListener locationListener = new DingDanLocationListener(this);
	private LocationClient locationClient = null;
	boolean firstLocate = true;
	
	/**
	 * startNavi treats null here as "location not known yet".
	 */
	LatLng startPoint = null;
	LatLng destinationPoint;
	String startName = null;
	 /**
	  * Used as the destination by both startNavi and startWebNavi.
	  */
	 LatLng endPoint = null;
	private String sdkPath = null;
}
