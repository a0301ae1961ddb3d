/*
 * Shows one garage, taken from the launching intent's extras, on a Baidu map and lets the user
 * publish or update it. onCreate must run readIntent, then initMap, then initViews and
 * bindListeners: the map needs la and lo, and the listeners need the zoom views. The extras are
 * then copied into the text views. Two image buttons replace the map's own zoom controls, and
 * updateZoomButtons keeps them in step with the map's zoom range. publishCheku and updateCheku
 * send the extras through ChekuApi with callbacks holding this activity.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.litiantc_android.myui.LoadingPopupWindow;
import com.example.litiantc_android.webservice.ChekuApi;

public class Order_Map extends Activity {
    Toast toast = null;
    LoadingPopupWindow loadingDialog = null;

    MapView mapView = null;
    BaiduMap baiduMap;
    /**
     * Read from the map once in initMap and compared against the current zoom by
     * updateZoomButtons.
     */
    float maxZoomLevel;
    float minZoomLevel;

    private ChekuApi chekuApi;

    private ImageView zoomInView;
    private ImageView zoomOutView;

    LocationClient locationClient = null;

    private String hyx, la, lo, cs, sf, xq, ckbh, czfs, czsj1, czsj2, czsj3, czsj4, jg, bz, zt, xq2,
            cklx;

    /**
     * The "id" extra; updateCheku uses it to name the record being changed.
     */
    String cheKuId = null;
    Handler handler = new OrderMapHandler(Order_Map.this);

    // 绑定监听器
    private void bindListeners() {
        zoomInView.setOnClickListener(new MapZoomInListener(this));
        zoomOutView.setOnClickListener(new MapZoomOutListener(this));
    }

    // 初始化的视图
    private void initViews() {
        zoomInView = (ImageView) findViewById(R.id.order_map_img_fd);
        zoomOutView = (ImageView) findViewById(R.id.order_map_img_sx);

        loadingDialog = new LoadingPopupWindow(this);
        loadingDialog.setMessage("正在操作,请稍等...");
    }

    // 初始化地图
    private void initMap() {
        // 地图初始化
        mapView = (MapView) findViewById(R.id.id_bmapView);
        baiduMap = mapView.getMap();
        // la and lo must be decimal strings read as latitude and longitude; e.g. "31.2" and
        // "121.5" put both the marker and the map centre at that point.
        LatLng loc = new LatLng(Double.parseDouble(la), Double.parseDouble(lo));

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_bsw2_ico);

        MarkerOptions options = new MarkerOptions().position(loc).icon(bitmap)
                .extraInfo(null);

        // A single marker at the garage position, with no extra info attached.
        baiduMap.addOverlay(options);


        // Centres on the marker at zoom 16.5; the map's built-in zoom controls are hidden because
        // the two image buttons take their place.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(loc, 16.5f));
        mapView.showZoomControls(false);

        // Read only after the map exists, since the limits come from it.
        maxZoomLevel = baiduMap.getMaxZoomLevel();
        minZoomLevel = baiduMap.getMinZoomLevel();
    }

    // 获取上一个页面传过来的意图
    private void readIntent() {
        Intent intent = getIntent();

        hyx = intent.getStringExtra("hyx");
        sf = intent.getStringExtra("sf");
        cs = intent.getStringExtra("cs");
        xq = intent.getStringExtra("xq");
        ckbh = intent.getStringExtra("ckbh");
        lo = intent.getStringExtra("lo");
        la = intent.getStringExtra("la");
        czfs = intent.getStringExtra("czfs");
        czsj1 = intent.getStringExtra("czsj1");
        czsj2 = intent.getStringExtra("czsj2");
        czsj3 = intent.getStringExtra("czsj3");
        czsj4 = intent.getStringExtra("czsj4");
        jg = intent.getStringExtra("jg");
        bz = intent.getStringExtra("bz");
        zt = intent.getStringExtra("zt");
        cheKuId = intent.getStringExtra("id");
        xq2 = intent.getStringExtra("xq2");
        cklx = intent.getStringExtra("cklx");

        // When either czsj3 or czsj4 is empty the row holding them is hidden; both extras must be
        // present, because equals is called on them.
        if (czsj3.equals("") || czsj4.equals("")) {
            findViewById(R.id.order_map_czsj34).setVisibility(View.GONE);
        }

    }

    /**
     * 根据当前缩放级别更新地图放大缩小按钮的状态
     */
    public void updateZoomButtons() {
        // For example, at the starting zoom of 16.5 with the minimum below it and the maximum
        // above it, both buttons show their normal images and stay enabled; once zoom equals the
        // maximum, only zoom in switches to ditu_fd1_ico and is disabled.
        float zoomlevel = baiduMap.getMapStatus().zoom;

        if (zoomlevel >= maxZoomLevel) {
            zoomInView.setImageResource(R.drawable.ditu_fd1_ico);
            zoomInView.setEnabled(false);
        } else {
            zoomInView.setImageResource(R.drawable.ditu_fd_ico);
            zoomInView.setEnabled(true);
        }

        if (zoomlevel <= minZoomLevel) {
            zoomOutView.setImageResource(R.drawable.ditu_sx1_ico);
            zoomOutView.setEnabled(false);
        } else {
            zoomOutView.setImageResource(R.drawable.ditu_sx_ico);
            zoomOutView.setEnabled(true);
        }
    }

    //请求发布车库接口
    public void publishCheku() {
        // Argument order follows ChekuApi.publishCheku: zt comes right after czfs, while updateCheku
        // passes it after bz.
        chekuApi.publishCheku(
                AppHelper.getUser(getApplicationContext()).getUserid(),
                sf, cs, xq, ckbh, lo, la, czfs, zt, czsj1, czsj2, czsj3,
                czsj4, jg, bz, xq2, cklx,
                new PublishCheKuCallback(this));
    }

    /**
     * Identifies the record by cheKuId, the "id" extra, instead of the user id that publishCheku
     * sends.
     */
    public void updateCheku() {
        chekuApi.updateCheku(
                cheKuId,
                sf, cs, xq, ckbh, lo, la, czfs, czsj1, czsj2, czsj3, czsj4, jg, bz, zt, xq2, cklx,
                new UpdateCheKuCallback(this));
    }

    @Override
    // 初始化界面
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_map);

        // Created before any click can reach publishCheku or updateCheku.
        chekuApi = new ChekuApi();

        readIntent();
        initMap();
        initViews();
        bindListeners();

        // 初始化视图
        ((TextView) findViewById(R.id.order_map_address)).setText(sf + cs
                + xq);
        ((TextView) findViewById(R.id.order_map_ckbh))
                .setText(ckbh);
        ((TextView) findViewById(R.id.czsj1))
                .setText(czsj1);
        ((TextView) findViewById(R.id.czsj2))
                .setText(czsj2);
        ((TextView) findViewById(R.id.czsj3))
                .setText(czsj3);
        ((TextView) findViewById(R.id.czsj4))
                .setText(czsj4);
        ((TextView) findViewById(R.id.czfs))
                .setText(czfs);
        ((TextView) findViewById(R.id.order_map_cklx)).setText(cklx);
        // Picks the price unit from czfs: per hour, per day or per month; e.g. jg "5" with the
        // hourly mode shows 5元/小时. Any other czfs leaves the price text as the layout set it.
        if ("按时收费".equals(czfs)) {
            ((TextView) findViewById(R.id.order_map_dj)).setText(jg
                    + "元/小时");
        } else if ("按天收费".equals(czfs)) {
            ((TextView) findViewById(R.id.order_map_dj)).setText(jg
                    + "元/天");
        } else if ("按月收费".equals(czfs)) {
            ((TextView) findViewById(R.id.order_map_dj)).setText(jg
                    + "元/月");
        }

        //返回按钮
        findViewById(R.id.back).setOnClickListener(new OrderMapBackListener(this));

        //返回按钮
        findViewById(R.id.backImgView).setOnClickListener(new OrderMapCloseListener(this));

        //发布车库
        ((Button) findViewById(R.id.fabu)).setOnClickListener(new PublishClickListener(this));

        toast = new Toast(this);
    }
}
