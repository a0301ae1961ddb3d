/*
 * Runs the navigation SDK demo screen. On creation it listens for SDK authorisation broadcasts,
 * wires four buttons that each request the same demo route in a different coordinate system, and
 * initialises the SDK once an app folder on external storage exists. A button's listener checks
 * isNaviInited and then calls launchRoute, which builds start and end nodes and hands them to
 * launchNavigator along with a RoutePlanResultListener. The static activities list holds each
 * instance from onCreate until onDestroy.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainNaviActivity extends Activity {
    private SdkAuthReceiver receiver;
    /**
     * Shared by all instances; each adds itself in onCreate and removes itself in onDestroy.
     */
    public static List<Activity> activities = new LinkedList<>();
    /**
     * Package-visible and never assigned in this class; other classes in the package read or write
     * it directly.
     */
    String authInfo;
    private Button wgsNaviBtn;
    private Button gcjNaviBtn;
    private Button bdmcNaviBtn;
    private Button bd09llNaviBtn;
    /**
     * Root of external storage, set by ensureAppDir and passed to the SDK in initNavi; null when
     * storage is not mounted.
     */
    private String storagePath;

    /**
     * The null checks keep a layout that lacks any of the four button ids from crashing here.
     */
    private void bindButtons() {
        if (wgsNaviBtn != null)
            wgsNaviBtn.setOnClickListener(new WgsNaviClickListener(this));
        if (gcjNaviBtn != null)
            gcjNaviBtn.setOnClickListener(new GcjNaviClickListener(this));
        if (bdmcNaviBtn != null)
            bdmcNaviBtn.setOnClickListener(new BdmcNaviClickListener(this));
        if (bd09llNaviBtn != null)
            bd09llNaviBtn.setOnClickListener(new Bd09llNaviClickListener(this));
    }

    /**
     * Builds a two-node route for the given coordinate type and starts the navigator. Every case
     * uses the same two labels, and only the coordinate values change with the type.
     */
    final void launchRoute(BNRoutePlanNode.CoordinateType coType) {
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        switch (coType) {
            case GCJ02: {
                sNode = new BNRoutePlanNode(116.30142, 40.05087, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(116.39750, 39.90882, "北京天安门", null, coType);
                break;
            }
            case WGS84: {
                sNode = new BNRoutePlanNode(116.300821, 40.050969, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(116.397491, 39.908749, "北京天安门", null, coType);
                break;
            }
            case BD09_MC: {
                sNode = new BNRoutePlanNode(12947471, 4846474, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(12958160, 4825947, "北京天安门", null, coType);
                break;
            }
            case BD09LL: {
                sNode = new BNRoutePlanNode(116.30784537597782, 40.057009624099436, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(116.40386525193937, 39.915160800132085, "北京天安门", null, coType);
                break;
            }
            default:
                break;
        }
        // A type not handled above leaves both nodes null, so nothing is launched.
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<>();
            list.add(sNode);
            list.add(eNode);
            // The first list element is the start and the second the end; RoutePlanResultListener
            // also receives the start node.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new RoutePlanResultListener(this, sNode));
        }
    }

    /**
     * Returns true when external storage is mounted and the folder already exists or mkdir ran
     * without throwing; returns false when storage is absent or mkdir throws.
     */
    private boolean ensureAppDir() {
        boolean result = false;
        storagePath = getSdcardPath();
        if (storagePath != null) {
            File file = new File(storagePath, "BNSDKSimpleDemo");
            if (!file.exists()) {
                try {
                    file.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    private void initNavi() {
        // Depends on ensureAppDir having set storagePath first; NaviInitListener receives the
        // SDK's initialisation callbacks.
        BaiduNaviManager.getInstance().init(this, storagePath, "BNSDKSimpleDemo", new NaviInitListener(this), null);
    }

    private String getSdcardPath() {
        String sdcardPath = null;
        String state = Environment.getExternalStorageState();
        // Only the fully mounted state counts; any other state, such as read-only or removed,
        // leaves the path null.
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            sdcardPath = Environment.getExternalStorageDirectory().toString();
        }
        return sdcardPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainNaviActivity.activities.add(this);
        this.setContentView(R.layout.activity_main);
        // The receiver is registered before initNavi runs, so it is already listening when
        // initialisation starts; these action strings must match the broadcasts exactly.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check ok");
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        receiver = new SdkAuthReceiver(this);
        registerReceiver(receiver, iFilter);
        wgsNaviBtn = (Button) findViewById(R.id.wgsNaviBtn);
        gcjNaviBtn = (Button) findViewById(R.id.gcjNaviBtn);
        bdmcNaviBtn = (Button) findViewById(R.id.bdmcNaviBtn);
        bd09llNaviBtn = (Button) findViewById(R.id.mDb06llNaviBtn);
        bindButtons();
        // Without the app folder the SDK is never initialised, and every button click is then
        // dropped by its listener's isNaviInited check.
        if (ensureAppDir())
            initNavi();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
        MainNaviActivity.activities.remove(this);
    }
}
