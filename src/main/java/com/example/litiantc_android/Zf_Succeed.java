/*
 * Shows the result of a successful payment and offers navigation to the paid garage. onCreate
 * fills one of three order panels from intent extras chosen by ddtype, starts a location client
 * and prepares the navigation SDK when external storage is mounted. It then asks
 * CheKuDetailPresenter for the garage, for which this activity supplies parkId through getInput.
 * The garage arrives in showCheKuInfo, which sets endPoint. startRoute, startNavi and startWebNavi
 * route from startPoint to endPoint, so they need both points.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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
import com.example.litiantc_android.bean.CheKuBean;
import com.example.litiantc_android.c.CheKuDetailView;
import com.example.litiantc_android.myui.LoadingPopupWindow;
import com.example.litiantc_android.presenter.CheKuDetailPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Zf_Succeed extends Activity implements CheKuDetailView{
	public static List<Activity> activityStack = new LinkedList<Activity>();
	LatLng location;
	/**
	 * Set to the external storage root by initSdkDirectory. It stays null when storage is not
	 * mounted, and then initNavi is not called.
	 */
	private String sdkDirectory = null;
	LoadingPopupWindow loadingDialog = null;

	
	String orderNo = null;//订单编号
	String orderMoney = null;//订单金额
	String payTime1 = null;//订单开始时间
	String payTime2 = null;//订单结束时间
	String address = null;//车库地址
	String chargeMode = null;//收费方式
	String remark = null;//订单备注
	String orderType = null;//订单类型
	String parkId = null;//停车库编号
	String parkRemark = null;//停车库描述
	String goodsName = null;//商品名称
	String goodsDesc = null;//商品描述
	private CheKuBean parkingBean = null;//停车库
	private Button danghangButton = null;
	private CheKuDetailPresenter presenter = null;
	
	/**
	 * startRoute tags both points as BD09LL, the same type the location client is asked to report.
	 */
	LatLng startPoint = null;	
	String cityName = null;
	LatLng endPoint = null;
	private String parkAddress = null;//停车库地址
	
	/**
	 * locationClient and locationListener are declared further down, but locationListener is a
	 * field initializer, so it already exists when onCreate calls this. The client asks for
	 * GPS-enabled bd09ll fixes every 1000 ms and keeps running until onDestroy stops it.
	 */
	private void initLocation() {
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener( locationListener  );    //注册监听函数
		LocationClientOption option = new LocationClientOption ();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		//设置发起定位请求的间隔时间为1000ms
		option.setScanSpan (1000);
		locationClient.setLocOption(option);
		locationClient.start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zf_succeed);
		this.presenter = new CheKuDetailPresenter(getApplicationContext(), this);
		/**初始化页面**/
		initViews();
		initData();//初始化界面数据
		// This call sets parkId from the intent. getInput returns it, so it must come before
		// presenter.loadCheKuDetail below.
		initOrderInfo();//初始化订单的信息
		
		/**定位服务**/
		initLocation();//初始化定位服务
		
		// The navigation manager is initialised only when the SDK folder could be prepared.
		if (initSdkDirectory()) {
			initNavi();//导航服务
		}

		/**加载停车库详细信息**/
		presenter.loadCheKuDetail();//加载停车库
		findViewById(R.id.backImgView).setOnClickListener(new ZfSucceedCloseListener(this));
		findViewById(R.id.goto_dd).setOnClickListener(new OrderListClickListener(this));
		findViewById(R.id.goto_home).setOnClickListener(new ZfSucceedHomeListener(this));
		findViewById(R.id.zf_succeed_bt_danghang).setOnClickListener(new RouteClickListener(this));
		findViewById(R.id.zf_zucceed_goto_back).setOnClickListener(new ZfSucceedBackListener(this));
	}
	
	//初始化数据的信息
	private void initData() {
		
	}
	/**获取数据**/
	private void initOrderInfo() {
		//初始化页面数据
		Intent intent = this.getIntent();	
		// ddtype must be present: a null extra makes equals throw NullPointerException. ckdd fills
		// the garage panel, zxcz fills the top-up panel with its own title, and any other value
		// fills the generic panel; each branch makes its own panel visible.
		orderType = intent.getStringExtra("ddtype");
		//停车库订单
		if(orderType.equals("ckdd")){
			orderNo = intent.getStringExtra("ddh");//订单编号
			orderMoney = intent.getStringExtra("ddje");//订单金额
			address = intent.getStringExtra("address");//车库地址
			chargeMode = intent.getStringExtra("czfs");//收费方式
			payTime1 = intent.getStringExtra("czsj1");//订单开始时间
			payTime2 = intent.getStringExtra("czsj2");//订单结束时间
			remark = intent.getStringExtra("ddbz");//订单备注
			parkId = intent.getStringExtra("ck_id");//停车库编号
			parkRemark = intent.getStringExtra("ckbz");//停车库描述
			((TextView)this.findViewById(R.id.zfsuccees_ddbh)).setText(orderNo);
			((TextView)this.findViewById(R.id.zfsuccees_ddje)).setText(orderMoney);
			((TextView)this.findViewById(R.id.zfsuccees_ckdz)).setText(address);
			((TextView)this.findViewById(R.id.zfsuccees_ckbh)).setText(chargeMode);
			((TextView)this.findViewById(R.id.zfsuccees_ddsj)).setText(payTime1);
			((TextView)this.findViewById(R.id.zfsuccees_ddsj1)).setText(payTime2);
			
			// An empty remark hides its row. A missing ddbz or ckbz extra is null, and equals then
			// throws NullPointerException.
			if(remark.equals("")||remark.length()==0){
				this.findViewById(R.id.zf_succees_lin_ddbz).setVisibility(View.GONE);//不显示
			}else{
				((TextView)this.findViewById(R.id.zfsuccees_ddbz)).setText(remark);
				this.findViewById(R.id.zf_succees_lin_ddbz).setVisibility(View.VISIBLE);//订单备注
			}
			if(parkRemark.equals("")||parkRemark.length()==0){
				this.findViewById(R.id.zfsuccees_ckbz_lin).setVisibility(View.GONE);//不显示
			}else{
				((TextView)this.findViewById(R.id.zfsuccees_ckbz)).setText(parkRemark);
				this.findViewById(R.id.zfsuccees_ckbz_lin).setVisibility(View.VISIBLE);
			}

			this.findViewById(R.id.zf_zucceed_ckdd).setVisibility(android.view.View.VISIBLE);//入库订单
		}else if(orderType.equals("zxcz")){
			 orderNo = intent.getStringExtra("ddh");//订单编号
			 remark = intent.getStringExtra("ddbz");//订单说明
			 orderMoney = intent.getStringExtra("ddje");//订单金额
			 goodsName = intent.getStringExtra("spmc");//商品名称
			 goodsDesc = intent.getStringExtra("spms");//商品说明
			((TextView)this.findViewById(R.id.zfsuccees_ddbh1)).setText(orderNo);
			((TextView)this.findViewById(R.id.zfsuccees_czje)).setText(orderMoney);
			((TextView)this.findViewById(R.id.zfsuccees_spmc)).setText(goodsName);
			((TextView)this.findViewById(R.id.zfsuccees_spms)).setText(goodsDesc);
			((TextView)this.findViewById(R.id.zfsuccees_ddbz)).setText(remark);
			((TextView)this.findViewById(R.id.zf_zucceed_title)).setText("恭喜您!充值成功");
			this.findViewById(R.id.zf_zucceed_zxcz).setVisibility(android.view.View.VISIBLE);
		}else{
			orderNo = intent.getStringExtra("ddh");
			remark = intent.getStringExtra("ddbz");
			orderMoney = intent.getStringExtra("ddje");
			goodsName = intent.getStringExtra("spmc");
			goodsDesc = intent.getStringExtra("spms");
			
			((TextView)this.findViewById(R.id.zfsuccees_pt_ddbh)).setText(orderNo);
			((TextView)this.findViewById(R.id.zfsuccees_pt_je)).setText(orderMoney);
			((TextView)this.findViewById(R.id.zfsuccees_pt_spmc)).setText(goodsName);
			((TextView)this.findViewById(R.id.zfsuccees_pt_spms)).setText(goodsDesc);
			((TextView)this.findViewById(R.id.zfsuccees_pt_ddbz)).setText(remark);
			this.findViewById(R.id.zf_zucceed_ptdd).setVisibility(android.view.View.VISIBLE);//可见
		}
	}

	//初始化导航SDK的目录
	private boolean initSdkDirectory() {
		// Returns false only when no storage root is found or mkdir throws. An existing
		// BNSDKSimpleDemo folder is reused as is.
		boolean sdkInitFlag = false;

		sdkDirectory = getSdkPath();
		if (sdkDirectory == null) {
			return sdkInitFlag;
		}

		File f = new File(sdkDirectory, "BNSDKSimpleDemo");
		if (!f.exists()) {
			try {
				f.mkdir();
			} catch (Exception e) {
				e.printStackTrace();
				return sdkInitFlag;
			}
		}
		sdkInitFlag = true;
		return sdkInitFlag;
	}
	
	private String getSdkPath() {
		String sdkPath = null;
		// Storage counts as present only when its state equals MEDIA_MOUNTED, ignoring case. A
		// read-only mount has a different state, so the method returns null.
		boolean sdcardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		if (sdcardExist) {
			sdkPath = Environment.getExternalStorageDirectory().toString();
		}
		return sdkPath;
	}

	private void initNavi() {

		// Initialises the BaiduNaviManager singleton with the storage root and folder name, and
		// reports authorisation to ZfSucceedNaviAuthListener.
		BaiduNaviManager.getInstance().init(this, sdkDirectory, "BNSDKSimpleDemo", new ZfSucceedNaviAuthListener(this), null);
	}
	
	/**控件层**/
	private void initViews() {
		this.danghangButton = (Button)this.findViewById(R.id.zf_succeed_bt_danghang);
		loadingDialog = new LoadingPopupWindow(this);
	}


	//放回首页
	public void Clickfhsy(View view){
		// Runs the shell command for key code 4, Android's back key, in a separate process. An
		// IOException from exec is ignored, so finish still runs.
		try {
	        Runtime runtime = Runtime.getRuntime();
	        runtime.exec("input keyevent 4");
	    } catch (IOException  e){
	    }
		finish();
	}

	@Override
	public String getInput() {
		return this.parkId;
	}

	public void startRoute(LatLng startPoint, LatLng endPoint) {

		// If either point is missing or the navigator does not launch, a toast is shown and the
		// loading popup is dismissed when it is showing. After a successful launch, nothing here
		// dismisses it.
		if (startPoint != null && endPoint != null) {
			BNRoutePlanNode sNode = new BNRoutePlanNode(startPoint.longitude, startPoint.latitude, null, null, CoordinateType.BD09LL);
			BNRoutePlanNode eNode = new BNRoutePlanNode(endPoint.longitude, endPoint.latitude, null, null, CoordinateType.BD09LL);
			if (sNode != null && eNode != null) {
				List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
				list.add(sNode);
				list.add(eNode);
				// The list order makes sNode the start and eNode the end.
				// ZfSucceedRoutePlanCallback also receives the start node, and a false return
				// means the navigator did not launch.
				boolean isSuccess = BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new ZfSucceedRoutePlanCallback(this, sNode));
				if (!isSuccess){
					AppHelper.showToast(getApplicationContext(), "导航不可用", Toast.LENGTH_SHORT);
					if (loadingDialog.isShowing())
					{
						loadingDialog.dismiss();
					}
				}
			}
		} else {
			AppHelper.showToast(getApplicationContext(), "正在确定位置，请稍后再试", Toast.LENGTH_SHORT);
			if (loadingDialog.isShowing())
			{
				loadingDialog.dismiss();
			}
		}
	}
	

	@Override
	public void showCheKuInfo(CheKuBean result,String err) {
		if (result != null)
		{
			this.parkingBean = result;
			// The garage's la and lo strings are parsed as doubles. A null or non-numeric value
			// throws here, before parkAddress is set. A null result leaves all three fields
			// unchanged.
			this.endPoint = new LatLng(Double.parseDouble(this.parkingBean.getLa()), Double.parseDouble(this.parkingBean.getLo()));
			this.parkAddress = this.parkingBean.getXq();
		}
		
	}

	@Override
	public void showError(String err, int action) {
		// Every action value shows err as the same short toast.
		if(action==0)
		{
			AppHelper.showToast(this, err, Toast.LENGTH_SHORT);
		}else{
			AppHelper.showToast(this, err, Toast.LENGTH_SHORT);
		}
		
	}

	private LocationClient locationClient = null;
	private ZfSucceedLocationListener locationListener = new ZfSucceedLocationListener(this);
	boolean firstLocate = true;
	String authInfo = null;
	
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// Stopping the client ends the 1000 ms location updates started in initLocation.
		locationClient.stop();
	}
	@Override
	protected void onPause() {
		
		super.onPause();
	}
	@Override
	protected void onResume() {
		
		super.onResume();
	}


	
	
	/**
	 * Needs both points. endPoint stays null until showCheKuInfo has received a garage.
	 */
	public void startNavi(View view){
		if(this.startPoint == null || this.endPoint == null){
			AppHelper.showToast(getApplicationContext(), "正在确定您的位置，请稍后再试", Toast.LENGTH_SHORT);
			return;
		}
		LatLng startLoc = startPoint;
		LatLng endLoc = endPoint;
		// 构建 导航参数
		NaviParaOption para = new NaviParaOption();

		para.startPoint(startLoc);
		para.startName("从这里开始");
		para.endPoint(endLoc);
		para.endName("到这里结束");

		try {

			// Opens navigation in the installed map app. If that app is missing or too old, a
			// dialog appears instead: its confirm button goes to StartNaviClickListener and its
			// cancel button to CancelDialogListener.
			BaiduMapNavigation.openBaiduMapNavi(para, this);

		} catch (BaiduMapAppNotSupportNaviException e) {
			e.printStackTrace();

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("您尚未安装百度地图app或app版本过低，您是否使用网页版地图？");
			builder.setTitle("提示");
			builder.setPositiveButton("确认", new StartNaviClickListener(this));
			builder.setNegativeButton("取消", new CancelDialogListener(this));
			builder.create().show();
		}
	}
	
	/**
	 * Opens web map navigation between the same two points as startNavi, without start or end
	 * names.
	 */
	public void startWebNavi(View view){
		LatLng startLoc = startPoint;
		LatLng endLoc = endPoint;
		
		NaviParaOption para = new NaviParaOption();
		para.startPoint(startLoc);
		
		
		para.endPoint(endLoc);
		
		BaiduMapNavigation.openWebBaiduMapNavi(para, this);
	}

	
	
	
}
