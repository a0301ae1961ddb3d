/*
 * Drives the pay screen, WXPayEntryActivity, and the screens around it against a fresh
 * ParkingServer in each test, then checks both what the screens show and what the server holds.
 * setUp stores PAYER through storeUser and registers OWNER. space() puts a parking space owned by
 * OWNER on the server, and payScreen() opens the pay screen for it; other tests instead follow the
 * intents the app itself starts. WeChat payments go to a local HTTP server made by wechat(), and
 * payByWeChat() hands the client's answer back to the pay screen. HttpPoster.serverBase,
 * WXAPIFactory's answer and AppHelper.currentUser are static, so setUp and tearDown reset them for
 * each test.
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

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.litiantc_android.bean.Map_CheKuBean;
import com.example.litiantc_android.server.ParkingServer;
import com.example.litiantc_android.wxapi.HttpPoster;
import com.example.litiantc_android.wxapi.WXPayEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Jobs 10, 19 (payment) and 25: book and pay a space, pay a recharge, the web page. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * The paying user: setUp stores it with the password "secret", and balance() reads its dqje
     * row on the server.
     */
    private static final String PAYER = "13800000001";
    /**
     * Registered on the server but never stored as the app's user; every space() belongs to it, so
     * the income, the space's order link and the message all name it.
     */
    private static final String OWNER = "13800000090";
    private ParkingServer server;
    /** WeChat's merchant API as a test of ours serves it on this machine; null until wechat(). */
    private HttpServer wechat;
    /**
     * The HttpServer handles requests on its own thread while the test thread reads this list,
     * hence the synchronized wrapper. Each entry is "path body", for example "/pay/unifiedorder
     * <xml>...".
     */
    private final List<String> wechatCalls = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // A new server per test, so spaces, users, orders and records never carry over; tearDown
        // stops it.
        server = ParkingServer.start();
        // currentUser is static and survives the previous test, so it is cleared before PAYER is
        // stored.
        AppHelper.currentUser = null;
        storeUser(PAYER, "secret");
        DataLayerTest.regist(OWNER, "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        // Only the tests that call wechat() have a server to stop.
        if (wechat != null) {
            wechat.stop(0);
        }
        // Puts back the base URL that wechat() replaced, so the next test does not post to a port
        // that is already closed.
        HttpPoster.serverBase = "http://127.0.0.1";
        WXAPIFactory.setAnswer(-2);
    }

    /**
     * Adds one space row with the fixed id 7, priced jg per unit of czfs and open from czsj1 to
     * czsj2. Because the id never changes, a test that needs a second space clears server.spaces
     * first.
     */
    private Map<String, String> space(String czfs, String jg, String czsj1, String czsj2) {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("id", "7"); s.put("hyh", OWNER); s.put("sf", "北京市"); s.put("cs", "北京市"); s.put("xq", "海淀区");
        s.put("ckbh", "A-01"); s.put("la", "39.9"); s.put("lo", "116.3"); s.put("czfs", czfs); s.put("zt", "启用");
        s.put("czsj1", czsj1); s.put("czsj2", czsj2); s.put("jg", jg); s.put("bz", ""); s.put("dsdx", "");
        s.put("sjxj", "上架");
        server.spaces.add(s);
        return s;
    }

    /** The pay screen as Map_Main's pay button opens it for this space. */
    private ActivityController<WXPayEntryActivity> payScreen(Map<String, String> s) {
        // Copies the row into the bean the pay screen reads, so the screen shows exactly what the
        // server holds for the space.
        Map_CheKuBean bean = new Map_CheKuBean();
        bean.setId(Long.parseLong(s.get("id"))); bean.setHyh(s.get("hyh")); bean.setSf(s.get("sf"));
        bean.setCs(s.get("cs")); bean.setXq(s.get("xq")); bean.setCkbh(s.get("ckbh")); bean.setDsdx(s.get("dsdx"));
        bean.setCzfs(s.get("czfs")); bean.setCzsj1(s.get("czsj1")); bean.setCzsj2(s.get("czsj2"));
        // jg is kept as a number: "30" becomes 30.0, which later shows as "30.00" on the pay
        // screen and as "30.0" on the success screen.
        bean.setJg(Double.parseDouble(s.get("jg")));
        // "ddtype" set to "ckdd" asks for a space order; the recharge paths arrive with "ptdd"
        // instead (see the recharge test).
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("881172941", bean).putExtra("ddtype", "ckdd");
        // setup() runs create, start and resume, so the views can be found and clicked at once.
        return Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String balance() {
        return server.users.get(PAYER).get("dqje");
    }

    /**
     * Calls one SOAP method with a single property, outside the UI, to read server state back as a
     * JSON string.
     */
    private static String soap(String method, String key, String value) throws Exception {
        SoapObject request = new SoapObject(AppHelper.namespace, method);
        request.addProperty(key, value);
        return AppHelper.callSoap(request, method);
    }

    /** Serves WeChat's unified order and order query on this machine; the query answers tradeState. */
    private void wechat(String tradeState) throws Exception {
        wechat = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context under "/pay/" catches both the unified order and the order query. Every
        // request gets the same XML: prepay_id serves the order, trade_state serves the query.
        wechat.createContext("/pay/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            wechatCalls.add(exchange.getRequestURI().getPath() + " " + body);
            byte[] reply = ("<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code>"
                    + "<prepay_id>wx0001</prepay_id><trade_state>" + tradeState + "</trade_state></xml>")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is known before the body is sent, so it is given in the headers rather
            // than sent in chunks.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        wechat.start();
        // From here on the app's WeChat requests go to this server; tearDown sets the base back.
        HttpPoster.serverBase = "http://127.0.0.1:" + wechat.getAddress().getPort();
    }

    /**
     * Chooses WeChat and pays; WeChat's answer comes back to the paying screen as the system
     * hands it on to a singleTop activity. Returns the next screen started, or null.
     */
    private Intent payByWeChat(ActivityController<WXPayEntryActivity> controller) throws Exception {
        WXPayEntryActivity pay = controller.get();
        // Selects WeChat as the method before the pay button; the balance-too-low test shows that
        // paying with no method chosen only gives a toast.
        pay.findViewById(R.id.wx_bt).performClick();
        pay.findViewById(R.id.ljzf_bt).performClick();
        // The WeChat client's answer is expected as an intent aimed at WXPayEntryActivity itself.
        Intent answer = next(pay, 5000);
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(answer.getComponent(), PackageManager.GET_META_DATA);
        // singleTop in the manifest is what makes the system hand that intent to the open
        // instance, and controller.newIntent imitates that delivery; without it a second pay
        // screen would open.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        controller.newIntent(answer);
        // After handling the answer, the pay screen starts the success screen, or nothing when the
        // query says the order is unpaid.
        return next(pay, 3000);
    }

    @Test
    public void bookSpaceFromTheMapByBalanceShowsTheOrderAndTheServerHoldsIt() throws Exception {
        // 100.00 is enough for one day at 30.
        server.users.get(PAYER).put("dqje", "100.00");
        // A daily space, open from today to 2999-12-31, so booking today is allowed.
        Map<String, String> s = space("按天收费", "30", DateUtils.formatDate(Calendar.getInstance()), "2999-12-31");
        // A last known GPS fix at the space's own coordinates, so the map opens centred on its
        // marker.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.3);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Map_Main map = Robolectric.buildActivity(Map_Main.class).setup().get();
        // Markers are added once the spaces arrive from the server, so the test waits before
        // tapping.
        until(() -> !map.overlays.isEmpty());
        // Tap the space's marker, drawn at the fix in the middle of the map.
        View mapView = map.mapView;
        float x = mapView.getWidth() / 2f, y = mapView.getHeight() / 2f - 10;
        long t = SystemClock.uptimeMillis();
        // DOWN then UP, 50 ms apart at the same point, makes a tap on the marker that selects the
        // space for the pay button.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        map.findViewById(R.id.zhifu).performClick();

        // The intent Map_Main started is used to build the pay screen, so the test checks what the
        // map really sends.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, next(map, 1000)).setup().get();
        assertEquals("北京市北京市海淀区", text(pay, R.id.dingdan_detail_address));
        assertEquals("30.00", text(pay, R.id.je));
        type(pay, R.id.ddbz, "靠左停");
        // Chooses paying from the balance.
        pay.findViewById(R.id.dingdan_detail_imgbt_yezf).performClick();
        pay.findViewById(R.id.ljzf_bt).performClick();
        Intent done = next(pay, 5000);
        // After a balance payment the pay screen closes itself, so back does not return to it.
        assertTrue(pay.isFinishing());

        Zf_Succeed succeed = Robolectric.buildActivity(Zf_Succeed.class, done).setup().get();
        assertEquals(View.VISIBLE, succeed.findViewById(R.id.zf_zucceed_ckdd).getVisibility());
        String ddh = text(succeed, R.id.zfsuccees_ddbh);
        // The order number comes from the server; checking only its length keeps the test free of
        // its format.
        assertTrue(ddh, ddh.length() > 10);
        // The success screen prints the raw double: "30.0", not "30.00".
        assertEquals("30.0", text(succeed, R.id.zfsuccees_ddje));
        assertEquals("北京市北京市海淀区(A-01号)", text(succeed, R.id.zfsuccees_ckdz));
        assertEquals("靠左停", text(succeed, R.id.zfsuccees_ddbz));

        // The server: the order, the payer's lower balance, the owner's income and message.
        assertEquals("70.00", balance());
        JSONArray orders = new JSONArray(soap("DdList", "hyh", PAYER));
        assertEquals(ddh, orders.getJSONObject(0).getString("ddh"));
        assertEquals("余额支付", orders.getJSONObject(0).getString("fkfs"));
        assertEquals("靠左停", orders.getJSONObject(0).getString("ddbz"));
        // The owner's income list is read with the key "hyx", as the server expects it.
        JSONArray income = new JSONArray(soap("MySl", "hyx", OWNER));
        assertEquals(30, income.getJSONObject(0).getDouble("fkje"), 0.001);
        // The space's own list links space 7 to the new order number.
        assertEquals(ddh, new JSONArray(soap("CkSl", "id", s.get("id"))).getJSONObject(0).getString("dd_id"));
        // The owner's message is sent in the background, so the test waits for it.
        until(() -> !server.messages.isEmpty());
        assertEquals(OWNER, server.messages.get(0).get("uid"));
    }

    @Test
    public void rechargeFromTheAmountScreenPaidByWeChatReachesTheServer() throws Exception {
        OnAdd add = Robolectric.buildActivity(OnAdd.class).setup().get();
        View nextButton = add.findViewById(R.id.onadd_bt_next);
        // An amount of 0 keeps the next button disabled; 4.99 enables it.
        type(add, R.id.onadd_ed_czje, "0");
        assertFalse(nextButton.isEnabled());
        type(add, R.id.onadd_ed_czje, "4.99");
        assertTrue(nextButton.isEnabled());
        nextButton.performClick();
        Intent payIntent = next(add, 1000);
        // The amount screen asks for a recharge order, not a space order.
        assertEquals("ptdd", payIntent.getStringExtra("ddtype"));

        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, payIntent).setup();
        WXPayEntryActivity pay = controller.get();
        assertFalse(pay.isFinishing());
        assertEquals("4.99", text(pay, R.id.onadd_ed_czje));
        // Topping up from the balance itself is not offered, so that row is hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.dingdan_detail_re_yezf).getVisibility());
        wechat("SUCCESS");
        // The WeChat client's answer for this test; tearDown puts back -2.
        WXAPIFactory.setAnswer(0);
        Intent done = payByWeChat(controller);

        assertTrue(wechatCalls.get(0), wechatCalls.get(0).startsWith("/pay/unifiedorder"));
        // WeChat takes the amount in fen: 4.99 × 100 = 499.
        assertTrue(wechatCalls.get(0), wechatCalls.get(0).contains("<total_fee>499</total_fee>"));
        // The request carries a signature of 32 uppercase hex digits.
        assertTrue(wechatCalls.get(0), wechatCalls.get(0).matches("(?s).*<sign>[0-9A-F]{32}</sign>.*"));
        Zf_Succeed succeed = Robolectric.buildActivity(Zf_Succeed.class, done).setup().get();
        assertEquals(View.VISIBLE, succeed.findViewById(R.id.zf_zucceed_ptdd).getVisibility());
        assertEquals("4.99", text(succeed, R.id.zfsuccees_pt_je));
        // The server credits the recharge in the background, so the balance is polled.
        until(() -> "4.99".equals(balance()));
        // The first money record is the recharge, and it names the same order number as the
        // success screen.
        assertEquals("充值", server.records.get(0).get("cwlx"));
        assertEquals(text(succeed, R.id.zfsuccees_pt_ddbh), server.records.get(0).get("dd_id"));
    }

    @Test
    public void rechargeFromTheBalanceHubTakesTheAmountOnThePayScreen() throws Exception {
        // Starts at 5.00 so the sum can be checked: 5.00 + 20 = 25.00.
        server.users.get(PAYER).put("dqje", "5.00");
        My_dqye hub = Robolectric.buildActivity(My_dqye.class).setup().get();
        hub.findViewById(R.id.dqye_onadd).performClick();
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, next(hub, 1000)).setup();
        WXPayEntryActivity pay = controller.get();
        // Coming from the hub, no amount is given, so the pay button waits until one is typed on
        // this screen.
        assertFalse(pay.findViewById(R.id.ljzf_bt).isEnabled());
        type(pay, R.id.onadd_ed_czje, "20");
        assertTrue(pay.findViewById(R.id.ljzf_bt).isEnabled());
        wechat("SUCCESS");
        WXAPIFactory.setAnswer(0);
        Intent done = payByWeChat(controller);

        Zf_Succeed succeed = Robolectric.buildActivity(Zf_Succeed.class, done).setup().get();
        assertEquals(View.VISIBLE, succeed.findViewById(R.id.zf_zucceed_zxcz).getVisibility());
        // 20 is shown as the raw double "20.0".
        assertEquals("20.0", text(succeed, R.id.zfsuccees_czje));
        assertEquals("恭喜您!充值成功", text(succeed, R.id.zf_zucceed_title));
        until(() -> "25.00".equals(balance()));
        // The hub closes itself once it has opened the pay screen.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void webPageOpensTheUrlItIsGivenAndThePayScreenLinksToIt() throws Exception {
        WXPayEntryActivity pay = payScreen(space("按时收费", "6", "00:00", "23:59")).get();
        pay.findViewById(R.id.h5_pay).performClick();
        Intent h5 = next(pay, 1000);
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        // The pay screen passes a full http(s) address, not a relative path.
        assertTrue(h5.getStringExtra("url").startsWith("http"));

        // Any page under the app's file base works, because the view only loads what it is given.
        String page = AppHelper.fileBaseUrl + "page.html";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", page)).setup().get();
        WebView view = web.findViewById(R.id.webview);
        // The shadow records the URL handed to the view, so nothing has to be fetched.
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void amountFollowsTheFeeTypeAndTheLeaveTime() throws Exception {
        // By the hour: the duration picked from the list, at the price per hour.
        WXPayEntryActivity hourly = payScreen(space("按时收费", "6", "00:00", "23:59")).get();
        // The unit label follows the fee type: per hour here, per month below.
        assertEquals("元/时", text(hourly, R.id.dingdan_detail_ckdjdw));
        hourly.findViewById(R.id.dingdan_detail_selecttime_lin).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView durations = popup.getContentView().findViewById(R.id.popuwindow_timeselect_list);
        // Picks the last, longest duration in the list.
        int last = durations.getCount() - 1;
        durations.performItemClick(durations, last, last);
        // The chosen duration is stored as minutes in the leave-time view's tag, as a string.
        int minutes = Integer.parseInt((String) hourly.findViewById(R.id.dingdan_detail_lksj).getTag());
        // 6 per hour is 0.1 per minute; for example, 120 minutes gives 12.00.
        assertEquals(String.format("%.2f", 6 / 60.0 * minutes), text(hourly, R.id.je));
        // The end time is the start time plus the chosen minutes, in the same date-time format.
        Calendar end = DateUtils.parseDateTime(text(hourly, R.id.dingdan_detail_startdTCSJ));
        end.add(Calendar.MINUTE, minutes);
        assertEquals(DateUtils.formatDateTime(end), text(hourly, R.id.dingdan_detail_endTCSJ));

        // By the day: one day to start with, then three days picked in the date dialog.
        Calendar today = DateUtils.parseDate(DateUtils.formatDate(Calendar.getInstance()));
        Calendar limit = (Calendar) today.clone();
        // The space stays open for 10 days, so a leave date three days away is inside its hours.
        limit.add(Calendar.DAY_OF_MONTH, 10);
        // Space id 7 is reused, so the hourly row is removed before the daily one is added.
        server.spaces.clear();
        WXPayEntryActivity daily = payScreen(space("按天收费", "30", DateUtils.formatDate(today),
                DateUtils.formatDate(limit))).get();
        // A daily space opens priced at one day: 30.00.
        assertEquals("30.00", text(daily, R.id.je));
        daily.findViewById(R.id.dingdan_detail_selecttime_lin).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar leave = (Calendar) today.clone();
        leave.add(Calendar.DAY_OF_MONTH, 3);
        ((DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(leave.get(Calendar.YEAR),
                leave.get(Calendar.MONTH), leave.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new date reaches the screen through posted work, which only runs once the looper is
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving three days after today costs three days: 3 × 30 = 90.00.
        assertEquals("90.00", text(daily, R.id.je));
        // A daily stay ends at the last minute of the leave date.
        assertEquals(DateUtils.formatDate(leave) + " 23:59", text(daily, R.id.dingdan_detail_endTCSJ));

        // By the month: the price of a month spread over 30 days.
        server.spaces.clear();
        WXPayEntryActivity monthly = payScreen(space("按月收费", "300", DateUtils.formatDate(today),
                DateUtils.formatDate(limit))).get();
        assertEquals("元/月", text(monthly, R.id.dingdan_detail_ckdjdw));
        // 300 per month spread over 30 days, for the one day first shown: 300 / 30 = 10.00.
        assertEquals("10.00", text(monthly, R.id.je));
    }

    @Test
    public void hourlySpaceWhoseHoursAreOverOpensWithItsToastAndThePickerSaysFull() throws Exception {
        // Hours that ended a minute ago; at 00:00 no earlier time of day is left, so wait for 00:01.
        while (DateUtils.formatTime(Calendar.getInstance()).equals("00:00")) {
            // Waits out the 00:00 minute; at 00:00 the closing time one minute earlier would be
            // 23:59, and the space would count as open all day.
            Thread.sleep(1000);
        }
        Calendar closed = Calendar.getInstance();
        closed.add(Calendar.MINUTE, -1);
        ShadowToast.reset();
        // Open from 00:00 until one minute ago, so it is closed when the screen opens.
        WXPayEntryActivity pay = payScreen(space("按时收费", "6", "00:00", DateUtils.formatTime(closed))).get();
        assertEquals("当前车库已停用!", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.dingdan_detail_selecttime_lin).performClick();
        View notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Instead of the duration list, the picker shows a notice popup.
        assertEquals("已满", ((TextView) notice.findViewById(R.id.popdolog_title)).getText().toString());
        assertEquals("该车库已停止停车", ((TextView) notice.findViewById(R.id.popdolog_msg)).getText().toString());
    }

    @Test
    public void balanceTooLowKeepsThePayScreenAndTakesNothing() throws Exception {
        server.users.get(PAYER).put("dqje", "1.00");
        WXPayEntryActivity pay = payScreen(space("按天收费", "30", DateUtils.formatDate(Calendar.getInstance()),
                "2999-12-31")).get();
        View payButton = pay.findViewById(R.id.ljzf_bt);
        // With no method chosen, the pay button only shows a toast.
        assertEquals("请选择支付方式", toastAfter(payButton::performClick));
        pay.findViewById(R.id.dingdan_detail_imgbt_yezf).performClick();
        // 1.00 is below the 30.00 price.
        assertEquals("余额不足", toastAfter(payButton::performClick));
        // The button is disabled while the balance is checked, and comes back afterwards.
        until(payButton::isEnabled);
        // No screen started, the pay screen still open, and no money or order moved on the server.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals("1.00", balance());
        assertTrue(server.orders.isEmpty());
        assertTrue(server.records.isEmpty());
    }

    @Test
    public void unpaidAnswersOfAlipayAndWeChatLeaveNoOrder() throws Exception {
        server.users.get(PAYER).put("dqje", "100.00");
        Map<String, String> s = space("按天收费", "30", DateUtils.formatDate(Calendar.getInstance()), "2999-12-31");

        // WeChat unreachable: the pay button comes back.
        WXPayEntryActivity offline = payScreen(s).get();
        offline.findViewById(R.id.wx_bt).performClick();
        offline.findViewById(R.id.ljzf_bt).performClick();
        // The button is disabled while the request is made and enabled again once it fails.
        assertFalse(offline.findViewById(R.id.ljzf_bt).isEnabled());
        until(() -> offline.findViewById(R.id.ljzf_bt).isEnabled());
        // WeChat answers as the stand-in does, cancelled, and the order is not paid.
        wechat("NOTPAY");
        ActivityController<WXPayEntryActivity> controller = payScreen(s);
        WXPayEntryActivity pay = controller.get();
        // No success screen follows an unpaid answer.
        assertNull(payByWeChat(controller));
        until(() -> pay.findViewById(R.id.ljzf_bt).isEnabled());
        // The pay screen stays open so the user can try again.
        assertFalse(pay.isFinishing());

        // Alipay: with no partner, key or seller set, it goes no further than saying so (the
        // dialog's button label is blank, so it shows no button).
        WXPayEntryActivity alipay = payScreen(s).get();
        alipay.findViewById(R.id.zfb_bt).performClick();
        alipay.findViewById(R.id.ljzf_bt).performClick();
        AlertDialog config = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message names the missing PARTNER setting.
        assertTrue(shadowOf(config).getMessage().toString().contains("PARTNER"));
        assertTrue(config.isShowing());
        // Any work the Alipay path posted has run, and still no screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(alipay).getNextStartedActivity());

        // After all three attempts there is still no order and the balance is untouched.
        assertTrue(server.orders.isEmpty());
        assertEquals("100.00", balance());
    }
}
