/*
 * Drives the orders list My_DingDan, the paid-booking screen Zf_Succeed and the navigation demo
 * under Robolectric against a ParkingServer, checking that each route runs from the phone's GPS
 * fix to the booked space's coordinates. A test seeds spaces and orders with space and order, sets
 * a fix, builds the screen, clicks a route control, then takes the started intent with next and
 * opens the guidance screen it names through guide. Every guidance screen opened is kept in guides
 * until tearDown destroys it and then stops the server. Waits and toast capture come from the
 * static helpers in AccountTest and LaunchTest.
 */
package com.example.litiantc_android;

import static com.example.litiantc_android.AccountTest.toastAfter;
import static com.example.litiantc_android.AccountTest.until;
import static com.example.litiantc_android.LaunchTest.next;
import static com.example.litiantc_android.LaunchTest.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.litiantc_android.server.ParkingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Jobs 11, 12 and 16: my orders, the route to a space and the navigation demo. */
@RunWith(RobolectricTestRunner.class)
public class OrdersNaviTest {
    /**
     * Started before every test and stopped after it, so spaces and orders seeded in one test
     * never reach another.
     */
    private ParkingServer server;
    /**
     * Guidance controllers still alive when a test ends; a test that destroys one itself also
     * removes it here, so tearDown never destroys it twice.
     */
    private final List<ActivityController<BNDemoGuideActivity>> guides = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ParkingServer.start();
        // Cleared so no user set by an earlier test is seen before storeUser runs.
        AppHelper.currentUser = null;
        // The navigation SDK keeps its files on the SD card, as on a phone with one.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // An open guidance screen would keep later route plans from opening another.
        for (ActivityController<BNDemoGuideActivity> guide : guides) {
            // pause, stop and destroy follow the lifecycle order down from a resumed activity.
            guide.pause().stop().destroy();
        }
        server.stop();
    }

    /** The phone's last known GPS fix, as the location stand-in reads it. */
    private static void fix(double la, double lo) {
        // Example: fix(39.90, 116.40) later reads "从 39.9, 116.4" in the guidance text, because
        // the doubles print without trailing zeros.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(la);
        location.setLongitude(lo);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // The location client scans once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Keys and values alternate in one array and go into a LinkedHashMap, which keeps their order;
     * only id, la and lo vary, and ckbh is "A" plus the id, so id 31 gives A31, which both the
     * row's number and its address string show.
     */
    private Map<String, String> space(String id, String la, String lo) {
        Map<String, String> space = new LinkedHashMap<>();
        String[] fields = {"id", id, "hyh", "13900000009", "sf", "北京市", "cs", "北京市", "xq", "东城区东四1号",
                "ckbh", "A" + id, "la", la, "lo", lo, "czfs", "按次收费", "jg", "5", "dsdx", "地上", "sjxj", "上架"};
        // Steps by two, since fields[i] is a key and fields[i + 1] its value; the array must have
        // even length.
        for (int i = 0; i < fields.length; i += 2) {
            space.put(fields[i], fields[i + 1]);
        }
        server.spaces.add(space);
        return space;
    }

    private void order(String hyx, String ckId, String ddh) {
        Map<String, String> order = new LinkedHashMap<>();
        // The order's id is the order number without its first two characters, so DD101 gets id
        // 101; hyx decides whose list shows the order.
        String[] fields = {"id", ddh.substring(2), "hyx", hyx, "ck_id", ckId, "ddje", "5.00", "ddbz", "",
                "ddh", ddh, "fkfs", "余额支付", "lksj", "2026-12-15 10:00:00", "ddsj", "2026-12-15 08:00:00"};
        for (int i = 0; i < fields.length; i += 2) {
            order.put(fields[i], fields[i + 1]);
        }
        server.orders.add(order);
    }

    /** Zf_Succeed as the payment screen opens it after a space is booked and paid. */
    private Zf_Succeed paid(String ckId) throws Exception {
        // The extras follow the payment screen's hand-off; only ck_id and the ckbz and address
        // built from it change between calls.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Zf_Succeed.class)
                .putExtra("ddtype", "ckdd").putExtra("ddh", "DD900").putExtra("ddje", "5.0")
                .putExtra("address", "北京市北京市东城区东四1号(地上A" + ckId + "号)")
                .putExtra("czfs", "按次收费").putExtra("ck_id", ckId).putExtra("ckbz", "A" + ckId)
                .putExtra("czsj1", "2026-12-15").putExtra("czsj2", "2026-12-15").putExtra("ddbz", "");
        Zf_Succeed succeed = Robolectric.buildActivity(Zf_Succeed.class, intent).setup().get();
        // Waits for the screen to load the space's end point, so a later route click has a
        // destination; this only works for a ckId first seeded with space.
        until(() -> succeed.endPoint != null);
        return succeed;
    }

    /** Opens the guidance screen the activity started and returns the text of its guidance view. */
    private String guide(Activity from, String node) throws Exception {
        // Takes the activity the click started and checks it is the guidance screen carrying the
        // expected start node.
        Intent started = next(from, 2000);
        assertEquals(BNDemoGuideActivity.class.getName(), started.getComponent().getClassName());
        // The node's toString lists longitude before latitude, so a fix at 39.90, 116.40 reads
        // BNRoutePlanNode(116.4, 39.9, ...).
        assertEquals(node, started.getSerializableExtra("routePlanNode").toString());
        ActivityController<BNDemoGuideActivity> guide =
                Robolectric.buildActivity(BNDemoGuideActivity.class, started).setup();
        guides.add(guide);
        // The guidance text is the first child of the content frame; the TextView cast depends on
        // that layout.
        View view = guide.get().getWindow().getDecorView().findViewById(android.R.id.content);
        return ((TextView) ((android.view.ViewGroup) view).getChildAt(0)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // Inflates a row straight from the adapter with no recycled view and measures it, so its
        // views can be read and clicked without the ListView laying out children.
        View row = list.getAdapter().getView(position, null, list);
        row.measure(0, 0);
        return row;
    }

    @Test
    public void myOrdersListsTheUsersOrdersAndARouteGoesFromTheFixToItsSpace() throws Exception {
        storeUser("13800000001", "secret");
        space("31", "39.95", "116.45");
        // Both orders use space 31 but only DD101 belongs to the stored user, so the list must
        // hold exactly one row.
        order("13800000001", "31", "DD101");
        order("13800000002", "31", "DD102");
        fix(39.90, 116.40);

        My_DingDan orders = Robolectric.buildActivity(My_DingDan.class).setup().get();
        ListView list = orders.findViewById(R.id.ddListView);
        // The adapter appears only after the server reply, so the test waits for it before
        // checking that the loading panel lood_lin is hidden.
        until(() -> list.getAdapter() != null);
        assertEquals(View.GONE, orders.findViewById(R.id.lood_lin).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        View row = row(list, 0);
        assertEquals("DD101", ((TextView) row.findViewById(R.id.My_ddlist_ddh)).getText().toString());
        assertEquals("A31", ((TextView) row.findViewById(R.id.My_ddlist_ckbh)).getText().toString());
        assertEquals("北京市北京市东城区东四1号(地上A31号)",
                ((TextView) row.findViewById(R.id.My_ddlist_cheku_address)).getText().toString());
        assertEquals("5.00", ((TextView) row.findViewById(R.id.My_ddlist_ddje)).getText().toString());

        row.findViewById(R.id.my_ddlist_lin_daohang).performClick();
        assertEquals("导航中\n从 39.9, 116.4\n到 39.95, 116.45",
                guide(orders, "BNRoutePlanNode(116.4, 39.9, null, null, BD09LL)"));
    }

    @Test
    public void paidSpaceRoutesFromTheFixToTheSpaceOnTheGuidanceScreen() throws Exception {
        storeUser("13800000001", "secret");
        space("41", "31.23", "121.47");
        Zf_Succeed succeed = paid("41");
        // The fix comes after paid returns, so the end point is already loaded and only the start
        // point is still to arrive.
        fix(31.20, 121.40);

        succeed.findViewById(R.id.zf_succeed_bt_danghang).performClick();
        assertEquals("导航中\n从 31.2, 121.4\n到 31.23, 121.47",
                guide(succeed, "BNRoutePlanNode(121.4, 31.2, null, null, BD09LL)"));
    }

    @Test
    public void eachDemoButtonPlansItsRouteAndOpensOneGuidanceScreen() throws Exception {
        MainNaviActivity demo = Robolectric.buildActivity(MainNaviActivity.class).setup().get();
        // Each button plans with a different coordinate type, which the test reads from the last
        // token of the node's toString, paired by index with types.
        int[] buttons = {R.id.wgsNaviBtn, R.id.gcjNaviBtn, R.id.bdmcNaviBtn, R.id.mDb06llNaviBtn};
        String[] types = {"WGS84", "GCJ02", "BD09_MC", "BD09LL"};
        for (int i = 0; i < buttons.length; i++) {
            demo.findViewById(buttons[i]).performClick();
            Intent started = next(demo, 2000);
            assertTrue(started.getSerializableExtra("routePlanNode").toString().endsWith(types[i] + ")"));
            ActivityController<BNDemoGuideActivity> guide =
                    Robolectric.buildActivity(BNDemoGuideActivity.class, started).setup();
            guides.add(guide);
            assertEquals("导航中\n从 百度大厦\n到 北京天安门", ((TextView) ((android.view.ViewGroup) guide.get()
                    .findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
            // While a guidance screen is open, another plan opens none.
            demo.findViewById(buttons[i]).performClick();
            // With a guidance screen open the second click starts nothing, so next returns null
            // within the shorter wait.
            assertNull(next(demo, 300));
            guide.pause().stop().destroy();
            // Removed so tearDown does not destroy this controller again.
            guides.remove(guide);
        }
    }

    @Test
    public void noOrdersShowsTheEmptyPanel() throws Exception {
        storeUser("13800000001", "secret");
        space("31", "39.95", "116.45");
        // The only order belongs to another user, so the list gets no adapter and the not_info_lin
        // panel shows instead.
        order("13800000002", "31", "DD102");

        My_DingDan orders = Robolectric.buildActivity(My_DingDan.class).setup().get();
        until(() -> orders.findViewById(R.id.not_info_lin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, orders.findViewById(R.id.lood_lin).getVisibility());
        assertNull(((ListView) orders.findViewById(R.id.ddListView)).getAdapter());
    }

    @Test
    public void withoutAFixEveryRouteSaysItIsStillLocating() throws Exception {
        storeUser("13800000001", "secret");
        space("31", "39.95", "116.45");
        order("13800000001", "31", "DD101");

        My_DingDan orders = Robolectric.buildActivity(My_DingDan.class).setup().get();
        ListView list = orders.findViewById(R.id.ddListView);
        until(() -> list.getAdapter() != null);
        View route = row(list, 0).findViewById(R.id.my_ddlist_lin_daohang);
        // No fix was set, so the route click only toasts, and the loading dialog must not be left
        // open.
        assertEquals("正在确定您的位置，请稍后再试", toastAfter(route::performClick));
        assertFalse(orders.loadingDialog.isShowing());

        // paid still works without a fix because it waits only for the end point; its two buttons
        // toast in slightly different wording.
        Zf_Succeed succeed = paid("31");
        assertEquals("正在确定位置，请稍后再试",
                toastAfter(succeed.findViewById(R.id.zf_succeed_bt_danghang)::performClick));
        assertEquals("正在确定您的位置，请稍后再试",
                toastAfter(succeed.findViewById(R.id.zf_succeed_bt_map_navi)::performClick));
        // Neither screen may have started an activity from any of these clicks.
        assertNull(next(orders, 300));
        assertNull(next(succeed, 300));
    }

    @Test
    public void beforeItsSpaceHasLoadedThePaidScreensMapRouteWaits() throws Exception {
        storeUser("13800000001", "secret");
        // The intent names space 41 but none is seeded, so endPoint never loads while the fix
        // below still sets startPoint.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), Zf_Succeed.class)
                .putExtra("ddtype", "ckdd").putExtra("ck_id", "41").putExtra("ddbz", "").putExtra("ckbz", "");
        Zf_Succeed succeed = Robolectric.buildActivity(Zf_Succeed.class, unknown).setup().get();
        fix(31.20, 121.40);
        assertNotNull(succeed.startPoint);

        // With a start but no end, the map route click must toast, show no dialog and start
        // nothing.
        assertEquals("正在确定您的位置，请稍后再试",
                toastAfter(succeed.findViewById(R.id.zf_succeed_bt_map_navi)::performClick));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(next(succeed, 300));
    }

    @Test
    public void leftOrderAndPaidScreensTakeNoMoreFixes() throws Exception {
        storeUser("13800000001", "secret");
        ActivityController<My_DingDan> orders = Robolectric.buildActivity(My_DingDan.class).setup();
        ActivityController<Zf_Succeed> succeed = Robolectric.buildActivity(Zf_Succeed.class,
                new Intent(RuntimeEnvironment.getApplication(), Zf_Succeed.class).putExtra("ddtype", "zxcz")).setup();
        orders.pause().stop().destroy();
        succeed.pause().stop().destroy();
        fix(39.90, 116.40);
        assertNull(orders.get().startPoint);
        assertNull(succeed.get().startPoint);
    }

    @Test
    public void theMapAppTakesTheRouteAndWithoutItTheWebRouteIsOffered() throws Exception {
        storeUser("13800000001", "secret");
        space("41", "31.23", "121.47");
        Zf_Succeed succeed = paid("41");
        fix(31.20, 121.40);

        // No app handles the baidumap scheme yet, so the click offers the web route in a dialog.
        succeed.findViewById(R.id.zf_succeed_bt_map_navi).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未安装百度地图app或app版本过低，您是否使用网页版地图？",
                shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting starts a view intent whose origin and destination are latlng pairs, e.g.
        // fix(31.20, 121.40) gives origin latlng:31.2,121.4.
        Uri web = next(succeed, 1000).getData();
        assertEquals("https://api.map.baidu.com/direction", web.getScheme() + "://" + web.getHost() + web.getPath());
        assertEquals("latlng:31.2,121.4", web.getQueryParameter("origin"));
        assertEquals("latlng:31.23,121.47", web.getQueryParameter("destination"));

        // Registering an activity with a VIEW filter for the baidumap scheme lets the package
        // manager resolve it, so the next click goes to the app instead of the dialog.
        ComponentName mapApp = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Navi");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("baidumap");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mapApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(mapApp, filter);
        // Clears the earlier dialog so the final null check sees only dialogs from the second
        // click.
        ShadowAlertDialog.reset();
        succeed.findViewById(R.id.zf_succeed_bt_map_navi).performClick();
        Intent app = next(succeed, 1000);
        assertNotNull(app);
        assertEquals("baidumap", app.getData().getScheme());
        // The app's destination adds a name after the coordinates, joined with a bar.
        assertEquals("latlng:31.23,121.47|name:到这里结束", app.getData().getQueryParameter("destination"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
