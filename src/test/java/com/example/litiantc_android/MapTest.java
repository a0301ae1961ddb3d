/*
 * Exercises Map_Main against ParkingServer. Spaces are put straight into server.spaces at metre
 * offsets from a fixed GPS fix, the screen is opened with that fix as the last known location, and
 * results are read back from the markers in map.overlays. Taps go through the real views: each
 * filter tab of expandTabView opens a popup menu whose rows are clicked, and markers are tapped by
 * projecting their coordinates to screen pixels with the Mercator projection. The periodic refresh
 * task is cancelled on open, so queries come only from the tests' own actions, and tearDown
 * destroys the activity before stopping the server. PlaceGeocoder takes the place of the platform
 * Geocoder for the place-search test.
 */
package com.example.litiantc_android;

import static com.example.litiantc_android.AccountTest.toastAfter;
import static com.example.litiantc_android.AccountTest.type;
import static com.example.litiantc_android.AccountTest.until;
import static com.example.litiantc_android.LaunchTest.next;
import static com.example.litiantc_android.LaunchTest.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.example.litiantc_android.bean.Map_CheKuBean;
import com.example.litiantc_android.myui.TabContent;
import com.example.litiantc_android.server.ParkingServer;
import com.example.litiantc_android.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Job 9: find parking on the map (Map_Main). */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * The device's fix; every space is placed relative to it.
     */
    private static final double LA = 39.9;
    private static final double LO = 116.3;
    /** Metres per degree of latitude on the sphere AppHelper.calcDistance uses. */
    private static final double M_PER_DEG = 6378137.0 * Math.PI / 180;

    private ParkingServer server;
    /**
     * Kept so that tearDown can take the activity through pause, stop and destroy.
     */
    private ActivityController<Map_Main> controller;

    @Before
    public void setUp() throws Exception {
        server = ParkingServer.start();
        AppHelper.currentUser = null;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** A published space the given metres north and east of the device's fix. */
    private void space(String ckbh, double north, double east, String czfs, String jg) {
        Map<String, String> space = new LinkedHashMap<>();
        // Ids run 1, 2, … in insertion order, one past the current count.
        space.put("id", "" + (server.spaces.size() + 1));
        space.put("hyh", "13800000090");
        space.put("sf", "北京市");
        space.put("cs", "北京市");
        space.put("xq", "海淀区");
        space.put("ckbh", ckbh);
        // Metres north divided by metres per degree of latitude: 100 m is 100 / 111319.5 ≈
        // 0.000898 degrees.
        space.put("la", "" + (LA + north / M_PER_DEG));
        // A degree of longitude shrinks by cos(latitude); at 39.9° it is about 111319.5 × 0.767 ≈
        // 85,400 m, so 120 m east is about 0.00141 degrees.
        space.put("lo", "" + (LO + east / (M_PER_DEG * Math.cos(Math.toRadians(LA)))));
        space.put("czfs", czfs);
        space.put("zt", "启用");
        space.put("czsj1", "08:00");
        space.put("czsj2", "20:00");
        space.put("jg", jg);
        space.put("dsdx", "0,1,1,1,1,1,0");
        // One test changes this field on the server so that the space drops out of the query.
        space.put("sjxj", "上架");
        server.spaces.add(space);
    }

    /** The screen once the answer for its first fix is shown. */
    private Map_Main open() throws Exception {
        // The fix becomes the GPS provider's last known location before the activity is built, so
        // it is already there when the screen first asks for a location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LA);
        fix.setLongitude(LO);
        fix.setAccuracy(20);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        controller = Robolectric.buildActivity(Map_Main.class).setup();
        Map_Main map = controller.get();
        // The timer's refresh a second after the fix would race the answers of a test's taps;
        // the tests that need it run the task by hand.
        map.refreshTask.cancel();
        // The location text leaving its initial placeholder means the answer for the first fix has
        // been shown.
        until(() -> !map.locationText.getText().toString().equals("正在查找附近车库…"));
        return map;
    }

    /** The spaces whose markers the last answer put on the map, in order. */
    private static String shown(Map_Main map) {
        StringBuilder text = new StringBuilder();
        // Each marker carries its Map_CheKuBean under the key info in its extra bundle; the loop
        // runs over a copy rather than the live list.
        for (Overlay overlay : new ArrayList<>(map.overlays)) {
            Map_CheKuBean bean = ((Marker) overlay).getExtraInfo().getParcelable("info");
            text.append(text.length() == 0 ? "" : " ").append(bean.getCkbh());
        }
        return text.toString();
    }

    private static String text(Map_Main map, int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    /** Opens a filter tab as a user taps it and hands back the menu shown. */
    private static View tab(Map_Main map, int index) {
        map.expandTabView.getChildAt(index).performClick();
        // The tab's click shows a PopupWindow, and Robolectric's latest popup gives its content
        // view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void choose(Map_Main map, int tab, int item) {
        ListView list = (ListView) tab(map, tab).findViewById(R.id.listView);
        // The row view is built by the adapter and clicked directly, so the row's own click
        // handler makes the selection.
        list.getAdapter().getView(item, null, list).performClick();
    }

    /** Taps the marker of the space with that number where the map view draws it. */
    private static void tap(Map_Main map, String ckbh) {
        for (Overlay overlay : map.overlays) {
            Map_CheKuBean bean = ((Marker) overlay).getExtraInfo().getParcelable("info");
            if (bean.getCkbh().equals(ckbh)) {
                // World size in pixels at this zoom is 256 × density × 2^zoom; at density 1 and
                // zoom 15 that is 8,388,608 px.
                double zoom = map.baiduMap.getMapStatus().zoom;
                double world = 256 * map.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
                // x is the screen centre plus the longitude difference as a fraction of the
                // world's 360 degrees of width.
                double x = map.mapView.getWidth() / 2.0
                        + (bean.getLo() - map.baiduMap.getMapStatus().target.longitude) / 360 * world;
                // Screen y grows downward, so the marker's Mercator value is subtracted from the
                // centre's, and the point is moved 5 px up.
                double y = map.mapView.getHeight() / 2.0 + (mercator(map.baiduMap.getMapStatus().target.latitude)
                        - mercator(bean.getLa())) * world - 5;
                long now = SystemClock.uptimeMillis();
                // A down and, 50 ms later, an up at the same point form a tap for the map view.
                map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (float) x, (float) y, 0));
                map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, (float) x, (float) y, 0));
                return;
            }
        }
        // Fails the test if no marker carries that number.
        throw new AssertionError("no marker " + ckbh);
    }

    private static double mercator(double latitude) {
        // Mercator y as a fraction of the world, ln((1+sin φ)/(1−sin φ)) / 4π, is 0 at the equator
        // and grows toward the poles; multiplied by the world size it gives pixels.
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Test
    public void nearSpaceShowsUnderTheOneKilometreFilterAndItsMarkerShowsItsDetails() throws Exception {
        // A-01 at 100 m and B-02 at 1500 m, so the one-kilometre filter keeps only A-01.
        space("A-01", 100, 0, "按时收费", "5");
        space("B-02", 1500, 0, "按时收费", "5");
        Map_Main map = open();
        // Fourth item of the third tab, which sets the label checked below.
        choose(map, 2, 3);
        assertEquals("1千米", ((TextView) map.expandTabView.getChildAt(2)).getText().toString());
        until(() -> shown(map).equals("A-01"));
        assertEquals("附近有1个车库", map.locationText.getText().toString());

        tap(map, "A-01");
        assertEquals(View.VISIBLE, map.markerInfoLayout.getVisibility());
        assertEquals("北京市海淀区", text(map, R.id.txtxqckbh));
        assertEquals("按时收费", text(map, R.id.map_txt_czfs));
        assertEquals("08:00-20:00", text(map, R.id.txtczsj));
        // An hourly price of 5 is shown as a double with a per-hour unit.
        assertEquals("5.0元/时", text(map, R.id.map_main_danjia));
        String distance = text(map, R.id.txtlola);
        assertTrue(distance, distance.startsWith("距离") && distance.endsWith("米"));
        // The distance text, with its two-character prefix and one-character suffix removed,
        // parses to about 100 m, within 3 m.
        assertEquals(100, Double.parseDouble(distance.substring(2, distance.length() - 1)), 3);
    }

    @Test
    public void feeTypeMenuFiltersTheSpacesAndEachFeeTypeHasItsPriceUnit() throws Exception {
        space("H-01", 100, 0, "按时收费", "5");
        space("D-02", -100, 0, "按天收费", "30");
        space("M-03", 0, 120, "按月收费", "300");
        Map_Main map = open();
        // Without a filter, all three spaces show in insertion order.
        assertEquals("H-01 D-02 M-03", shown(map));
        tap(map, "H-01");
        assertEquals("5.0元/时", text(map, R.id.map_main_danjia));
        tap(map, "D-02");
        assertEquals("30.0元/天", text(map, R.id.map_main_danjia));
        tap(map, "M-03");
        assertEquals("300.0元/月", text(map, R.id.map_main_danjia));

        // The third fee item keeps only the by-day space, and the new result also hides the info
        // panel of the tapped marker.
        choose(map, 1, 2);
        until(() -> shown(map).equals("D-02"));
        assertEquals(View.GONE, map.markerInfoLayout.getVisibility());
        // The first item removes the fee filter.
        choose(map, 1, 0);
        until(() -> shown(map).equals("H-01 D-02 M-03"));
    }

    @Test
    public void stopTimeMenuRunsTheQueryAgain() throws Exception {
        space("H-01", 100, 0, "按时收费", "5");
        Map_Main map = open();
        View menu = tab(map, 0);
        ((TimePicker) menu.findViewById(R.id.view_timeselect_timepicker)).setHour(21);
        // Confirming 21:00, after the spaces' 08:00-20:00 hours, leaves no space that matches.
        menu.findViewById(R.id.view_timeselect_yesbt).performClick();
        assertEquals("21:00", ((TextView) map.expandTabView.getChildAt(0)).getText().toString());
        until(() -> map.overlays.isEmpty());
        assertEquals("附近暂无车库", map.locationText.getText().toString());

        // The menu's other button goes back to the default time, and the space returns.
        tab(map, 0).findViewById(R.id.view_timeselect_hfmr).performClick();
        until(() -> shown(map).equals("H-01"));
    }

    @Test
    public void refusedOrFailedQuerySaysNoSpacesAndAnEmptyRefreshClearsTheMarkers() throws Exception {
        space("H-01", 100, 0, "按时收费", "5");
        Map_Main map = open();
        // Delisting the space on the server and running the refresh by hand empties the map.
        server.spaces.get(0).put("sjxj", "下架");
        map.refreshTask.run();
        until(() -> map.overlays.isEmpty());
        assertEquals("附近暂无车库", map.locationText.getText().toString());

        server.stop();
        // Cleared so the assertion below shows that a failed query writes the no-spaces text
        // again.
        map.locationText.setText("");
        // A network failure shows a toast with the networkerr text.
        assertEquals(map.getString(R.string.networkerr), toastAfter(map.refreshTask::run));
        assertEquals("附近暂无车库", map.locationText.getText().toString());
    }

    @Test
    public void payAsksForASpaceThenForLoginThenOpensThePayScreenWithIt() throws Exception {
        space("H-01", 100, 0, "按时收费", "5");
        Map_Main map = open();
        View pay = map.findViewById(R.id.zhifu);
        // Pay with no marker selected only shows a toast and starts nothing.
        assertEquals("请选择车库", toastAfter(pay::performClick));
        assertNull(shadowOf(map).getNextStartedActivity());

        tap(map, "H-01");
        // With a space chosen but no user signed in, pay shows a toast and opens Login_Main.
        assertEquals("请先登录", toastAfter(pay::performClick));
        assertEquals(Login_Main.class.getName(), next(map, 100).getComponent().getClassName());

        AppHelper.currentUser = storeUser("13800000091", "secret");
        pay.performClick();
        Intent open = next(map, 100);
        assertEquals(WXPayEntryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ckdd", open.getStringExtra("ddtype"));
        // The chosen space travels as a parcelable extra under that key, next to ddtype ckdd.
        assertEquals("H-01", ((Map_CheKuBean) open.getParcelableExtra("881172941")).getCkbh());
    }

    @Test
    public void zoomButtonsStopAtTheMapsLimitsAndARestartSchedulesTheRefreshAgain() throws Exception {
        space("H-01", 100, 0, "按时收费", "5");
        Map_Main map = open();
        View in = map.findViewById(R.id.map_main_img_fd);
        // Clicking zoom-in until its button disables ends exactly at the map's maximum zoom.
        while (in.isEnabled()) {
            in.performClick();
        }
        assertEquals(map.baiduMap.getMaxZoomLevel(), map.baiduMap.getMapStatus().zoom, 0);
        View out = map.findViewById(R.id.map_main_img_sx);
        while (out.isEnabled()) {
            out.performClick();
        }
        assertEquals(map.baiduMap.getMinZoomLevel(), map.baiduMap.getMapStatus().zoom, 0);
        // Zooming out enables the zoom-in button again.
        assertTrue(in.isEnabled());

        controller.pause().stop();
        // restart, start and resume bring the stopped activity back to the foreground.
        controller.restart().start().resume();
        // cancel() is true only for a task that is still scheduled.
        assertTrue(map.refreshTask.cancel());
    }

    /** A tab's content that notes when it is shown and hidden. */
    private static class NotedTab extends View implements TabContent {
        /**
         * Records onShow and onHide calls in the order they happen.
         */
        final List<String> notes = new ArrayList<>();

        NotedTab(Context context) {
            super(context);
        }

        @Override
        public void onShow() {
            notes.add("show");
        }

        @Override
        public void onHide() {
            notes.add("hide");
        }
    }

    @Test
    public void anAddedTabOpensItsOwnMenuAndASwitchHidesItAndATapOutsideUnchecksTheNewTab() throws Exception {
        Map_Main map = open();
        NotedTab added = new NotedTab(map);
        ArrayList<View> views = new ArrayList<>(List.of(added));
        // setTabs adds a fourth tab with NotedTab as its menu content.
        map.expandTabView.setTabs(new ArrayList<>(List.of("更多")), views);
        // The popup for tab 3 holds the added view as its first child.
        assertEquals(added, ((ViewGroup) tab(map, 3)).getChildAt(0));
        // Switching to the fee tab hides the added tab's content, so the notes hold a show and
        // then a hide.
        View feeMenu = tab(map, 1);
        assertEquals("[show, hide]", added.notes.toString());
        // Clicking the fee menu's content view leaves the fee tab's toggle unchecked.
        feeMenu.performClick();
        assertFalse(((ToggleButton) map.expandTabView.getChildAt(1)).isChecked());
    }

    /** The device's geocoder, answering place names from a list. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static and shared across tests, so the place test clears it before filling it.
         */
        static final List<Address> PLACES = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the screen goes on to use it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            for (Address place : PLACES) {
                // A place matches when its feature name contains the query's text before the first
                // comma, trimmed; no more than max places are returned.
                if (place.getFeatureName().contains(name.split(",")[0].trim()) && found.size() < max) {
                    found.add(place);
                }
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double la, double lo, int max) {
            // Reverse lookups always find nothing.
            return new ArrayList<>();
        }
    }

    /** A tap on the search box holding a place name, and the suggestions it brings. */
    private static void reopen(View box, ListView list) throws Exception {
        // The adapter before the tap; a different adapter instance shows that the suggestions were
        // rebuilt.
        Object shown = list.getAdapter();
        box.requestFocusFromTouch();
        until(() -> list.getAdapter() != shown);
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void placeSearchListsSuggestionsMovesTheMapThereAndClearGoesBack() throws Exception {
        Address place = new Address(Locale.CHINA);
        place.setFeatureName("中关村");
        place.setLocality("北京市");
        place.setSubLocality("海淀区");
        // 5000 m north of the fix, so Z-02 at 5100 m is 100 m from the place and H-01 is 4900 m
        // away from it.
        place.setLatitude(LA + 5000 / M_PER_DEG);
        place.setLongitude(LO);
        PlaceGeocoder.PLACES.clear();
        PlaceGeocoder.PLACES.add(place);
        space("H-01", 100, 0, "按时收费", "5");
        space("Z-02", 5100, 0, "按时收费", "5");
        Map_Main map = open();
        assertEquals("H-01", shown(map));

        View box = map.findViewById(R.id.map_ed_jy);
        box.requestFocusFromTouch();
        assertEquals(View.VISIBLE, map.findViewById(R.id.map_lin_jyss).getVisibility());
        // Typing part of the feature name yields exactly one suggestion.
        type(map, R.id.map_ed_jy, "中关");
        ListView list = (ListView) map.findViewById(R.id.map_jyss_list);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Choosing it closes the suggestions, fills the box and moves the query to the place,
        // where only Z-02 is near.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(View.GONE, map.findViewById(R.id.map_lin_jyss).getVisibility());
        assertEquals("中关村", text(map, R.id.map_ed_jy));
        until(() -> shown(map).equals("Z-02"));
        assertEquals(place.getLatitude(), map.currentLatLng.latitude, 0.0001);

        reopen(box, list);
        // Back with the suggestions open closes them and returns false, and the activity does not
        // finish.
        assertFalse(map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, map.findViewById(R.id.map_lin_jyss).getVisibility());
        assertFalse(map.isFinishing());

        reopen(box, list);
        Overlay before = map.overlays.get(0);
        // The clear button empties the box and queries again at the device's fix.
        map.findViewById(R.id.map_addresssuosuo).performClick();
        until(() -> map.overlays.get(0) != before);
        assertEquals("", text(map, R.id.map_ed_jy));
        assertEquals(View.GONE, map.findViewById(R.id.map_lin_jyss).getVisibility());
        // Advances the main looper by 1.5 s so that delayed work runs before waiting for H-01 to
        // return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        until(() -> shown(map).equals("H-01"));
        assertEquals(LA, map.currentLatLng.latitude, 0.0001);
    }
}
