/*
 * Exercises the owner's side under Robolectric: listing the owner's spaces in My_Order, filling
 * AddCar_Main, confirming on Order_Map and checking what reaches the ParkingServer. The class
 * config swaps in PlaceGeocoder, so whether an address is valid depends only on whether the street
 * begins with one known name. Most tests seed a space for OWNER, open My_Order, click a row
 * control, follow the started intent with next, build that activity from it, and pass results back
 * with receiveResult so each screen reacts as on return. until polls for state such as list rows
 * and addressValid that settles only later.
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

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.litiantc_android.server.ParkingServer;
import com.example.litiantc_android.webservice.UserDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Jobs 13 to 15: the owner's spaces, adding or editing one, and a space's income. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OwnerTest.PlaceGeocoder.class)
public class OwnerTest {
    /**
     * Used both as the logged-in user and as hyh on seeded spaces, so every seeded space counts as
     * this user's.
     */
    private static final String OWNER = "13800000081";
    private ParkingServer server;

    /** The geocoding service: one known street; any other address is not found. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String query, int max) {
            List<Address> found = new ArrayList<>();
            if (query.startsWith("中关村大街1号")) {
                Address address = new Address(Locale.CHINA);
                address.setLatitude(39.98);
                address.setLongitude(116.31);
                found.add(address);
            }
            return found;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ParkingServer.start();
        // Every test starts logged in as OWNER; the stored user is also set as currentUser, so no
        // login screen is needed.
        AppHelper.currentUser = storeUser(OWNER, "secret");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A space of the owner on the server, as Ck_Add would keep it. */
    private Map<String, String> seed(String id) {
        // Map.of takes at most ten pairs, so the fields are split over two calls and copied into a
        // mutable LinkedHashMap that tests change with put; the edit test reads xq2 back as Sunday
        // unchecked and Monday checked, so its first flag is Sunday.
        Map<String, String> space = new LinkedHashMap<>(Map.of("id", id, "hyh", OWNER, "sf", "北京市", "cs", "北京市",
                "xq", "中关村大街1号", "ckbh", "A-01", "la", "39.98", "lo", "116.31", "czfs", "按时收费", "zt", "空闲"));
        space.putAll(Map.of("czsj1", "08:00", "czsj2", "18:00", "czsj3", "", "czsj4", "", "jg", "5", "bz", "",
                "xq2", "0,1,1,1,1,1,0", "dsdx", "地下", "sjxj", "上架"));
        server.spaces.add(space);
        return space;
    }

    /** My_Order once its list shows the given number of rows. */
    private static My_Order myOrder(int count) throws Exception {
        My_Order order = Robolectric.buildActivity(My_Order.class).setup().get();
        ListView rows = (ListView) order.findViewById(R.id.carListView);
        // With zero rows expected it waits for the empty panel; otherwise for the ListView to have
        // laid out that many children, so row can read real child views.
        until(() -> count == 0 ? order.findViewById(R.id.not_info_lin).getVisibility() == View.VISIBLE
                : rows.getChildCount() == count);
        return order;
    }

    private static View row(My_Order order, int position) {
        // getChildAt gives null for a row not yet laid out, which is why the publish test waits
        // for row 0.
        return ((ListView) order.findViewById(R.id.carListView)).getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A new-space form with an address the geocoder knows, a number and a price. */
    private static AddCar_Main filledForm(Intent start) throws Exception {
        // start may be null, which builds the form as a fresh add; the typed street is one
        // PlaceGeocoder knows, so addressValid turns true.
        AddCar_Main form = Robolectric.buildActivity(AddCar_Main.class, start).setup().get();
        type(form, R.id.txtsf, "北京市");
        type(form, R.id.txtcs, "北京市");
        type(form, R.id.txtxq, "中关村大街1号");
        type(form, R.id.txtckbh, "A-01");
        type(form, R.id.txtjg, "5");
        until(() -> form.addressValid);
        return form;
    }

    private static Intent submit(AddCar_Main form) throws Exception {
        form.findViewById(R.id.addcar_main_submit).performClick();
        // Gives the started activity, or null when a check refuses the form.
        return next(form, 100);
    }

    @Test
    public void publishedSpaceIsListed() throws Exception {
        My_Order order = myOrder(0);
        order.findViewById(R.id.add_car).performClick();
        Intent add = next(order, 100);
        assertEquals(AddCar_Main.class.getName(), add.getComponent().getClassName());
        AddCar_Main form = filledForm(add);
        Intent map = submit(form);
        // A valid form goes to Order_Map rather than straight to the server.
        assertEquals(Order_Map.class.getName(), map.getComponent().getClassName());

        Order_Map orderMap = Robolectric.buildActivity(Order_Map.class, map).setup().get();
        assertEquals("北京市北京市中关村大街1号", text(orderMap.getWindow().getDecorView(), R.id.order_map_address));
        // The map centres on the latitude PlaceGeocoder returned.
        assertEquals(39.98, orderMap.baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals("发布成功", toastAfter(() -> orderMap.findViewById(R.id.fabu).performClick()));
        until(orderMap::isFinishing);
        // The form was left on its defaults, so the stored space has the geocoded longitude, an
        // 08:00 start and all seven day flags set.
        Map<String, String> space = server.spaces.get(0);
        assertEquals(OWNER, space.get("hyh"));
        assertEquals("116.31", space.get("lo"));
        assertEquals("08:00", space.get("czsj1"));
        assertEquals("1,1,1,1,1,1,1", space.get("xq2"));

        // Results are passed by hand: Order_Map's result finishes the form, and the form's result
        // makes My_Order reload and show the new row.
        shadowOf(form).receiveResult(map, shadowOf(orderMap).getResultCode(), null);
        assertTrue(form.isFinishing());
        shadowOf(order).receiveResult(add, shadowOf(form).getResultCode(), null);
        until(() -> row(order, 0) != null);
        assertEquals("北京市北京市中关村大街1号", text(row(order, 0), R.id.text_address));
        assertEquals("启用", text(row(order, 0), R.id.my_order_czzt));
    }

    @Test
    public void editedPriceIsUpdatedOnTheServerAndListed() throws Exception {
        Map<String, String> space = seed("500");
        // Setting czsj3 and czsj4 gives the space a second period, shown on the row in
        // my_order_czsj34 and on the form as period2Check with endTime2 from czsj4.
        space.put("czsj2", "12:00");
        space.put("czsj3", "14:00");
        space.put("czsj4", "18:00");
        My_Order order = myOrder(1);
        assertEquals(View.VISIBLE, row(order, 0).findViewById(R.id.my_order_czsj34).getVisibility());
        assertEquals("14:00", text(row(order, 0), R.id.text_czsj3));
        row(order, 0).findViewById(R.id.order_item_ed).performClick();
        Intent edit = next(order, 100);
        AddCar_Main form = Robolectric.buildActivity(AddCar_Main.class, edit).setup().get();
        // The loaded number and the address check must both settle before the price is edited.
        until(() -> text(form.getWindow().getDecorView(), R.id.txtckbh).equals("A-01") && form.addressValid);
        assertFalse(form.sundayCheckBox.isChecked());
        assertTrue(form.mondayCheckBox.isChecked());
        assertEquals("地下", form.parkingTypeSpinner.getSelectedItem().toString());
        assertTrue(form.period2Check.isChecked());
        assertEquals("18:00", form.endTime2.getText().toString());
        type(form, R.id.txtjg, "8");
        Intent map = submit(form);
        // The edited space's id goes on to Order_Map with the other fields.
        assertEquals("500", map.getStringExtra("id"));

        Order_Map orderMap = Robolectric.buildActivity(Order_Map.class, map).setup().get();
        orderMap.findViewById(R.id.fabu).performClick();
        until(orderMap::isFinishing);
        // Only jg changed; the day flags and the second period come back unchanged from the form.
        assertEquals("8", server.spaces.get(0).get("jg"));
        assertEquals("0,1,1,1,1,1,0", server.spaces.get(0).get("xq2"));
        assertEquals("14:00", server.spaces.get(0).get("czsj3"));
        shadowOf(form).receiveResult(map, shadowOf(orderMap).getResultCode(), null);
        assertTrue(form.isFinishing());
        shadowOf(order).receiveResult(edit, shadowOf(form).getResultCode(), null);
        until(() -> text(row(order, 0), R.id.my_order_item_dj).equals("8"));
    }

    @Test
    public void editingASpaceStoredWithoutCoordinatesStillOpensTheForm() throws Exception {
        // With la blank, the form must still fill in and reach addressValid.
        seed("500").put("la", "");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddCar_Main.class).putExtra("CheKuId", "500");
        AddCar_Main form = Robolectric.buildActivity(AddCar_Main.class, edit).setup().get();
        until(() -> text(form.getWindow().getDecorView(), R.id.txtckbh).equals("A-01") && form.addressValid);
    }

    @Test
    public void switchedOffSpaceShowsItAndSwitchesBackOn() throws Exception {
        seed("500");
        My_Order order = myOrder(1);
        // Each click flips sjxj on the server, and the row's status text and my_order_disable
        // overlay follow it.
        row(order, 0).findViewById(R.id.order_item_sxjia).performClick();
        until(() -> "下架".equals(server.spaces.get(0).get("sjxj")) && text(row(order, 0), R.id.my_order_czzt).equals("停用"));
        assertEquals(View.VISIBLE, row(order, 0).findViewById(R.id.my_order_disable).getVisibility());
        row(order, 0).findViewById(R.id.order_item_sxjia).performClick();
        until(() -> "上架".equals(server.spaces.get(0).get("sjxj")) && text(row(order, 0), R.id.my_order_czzt).equals("启用"));
        assertEquals(View.GONE, row(order, 0).findViewById(R.id.my_order_disable).getVisibility());
    }

    @Test
    public void deleteAsksFirstAndRemovesTheSpaceOnlyWhenConfirmed() throws Exception {
        seed("500");
        My_Order order = myOrder(1);
        row(order, 0).findViewById(R.id.order_item_delect).performClick();
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cancel closes the popup and leaves the server's space in place.
        ask.getContentView().findViewById(R.id.popdolog_cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(1, server.spaces.size());

        row(order, 0).findViewById(R.id.order_item_delect).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("删除成功", toastAfter(() -> confirm.getContentView().findViewById(R.id.popdolog_yes).performClick()));
        assertTrue(server.spaces.isEmpty());
        until(() -> order.findViewById(R.id.not_info_lin).getVisibility() == View.VISIBLE);
        // With the last space gone the list loses its adapter and shows the empty panel.
        assertNull(((ListView) order.findViewById(R.id.carListView)).getAdapter());
    }

    @Test
    public void incomeOfTheSpaceShowsItsBookingAndLeadsToAllIncome() throws Exception {
        seed("500");
        // The booking is stored through the app's own Dd_Add SOAP call, as a real order would be;
        // its amount 12.5 is listed with two decimals as 12.50.
        org.ksoap2.serialization.SoapObject booking = new org.ksoap2.serialization.SoapObject(AppHelper.namespace, "Dd_Add");
        booking.addProperty("ck_id", "500");
        booking.addProperty("hyx", OWNER);
        booking.addProperty("ddje", "12.5");
        booking.addProperty("ddh", "D0001");
        booking.addProperty("fkfs", "支付宝");
        AppHelper.callSoap(booking, "Dd_Add");
        My_Order order = myOrder(1);
        row(order, 0).findViewById(R.id.my_order_chekushouru).performClick();
        Intent income = next(order, 100);
        My_CheKuShouRu list = Robolectric.buildActivity(My_CheKuShouRu.class, income).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.my_cksl_listview);
        until(() -> rows.getChildCount() == 1);
        assertEquals("12.50", text(rows.getChildAt(0), R.id.my_cksl_srje));
        assertEquals("D0001", text(rows.getChildAt(0), R.id.my_cksl_item_dingdan_hao));
        list.findViewById(R.id.my_cksl_qbsl).performClick();
        assertEquals(My_ShouRu.class.getName(), next(list, 100).getComponent().getClassName());
    }

    @Test
    public void formChecksAddressNumberPriceAndTheGeocodedAddressBeforeAskingForLogin() throws Exception {
        AddCar_Main form = Robolectric.buildActivity(AddCar_Main.class).setup().get();
        View submit = form.findViewById(R.id.addcar_main_submit);
        // Each submit stops at the first failing check, in this order: address fields, ckbh,
        // price, then the geocoded address.
        assertEquals("位置信息不能为空", toastAfter(submit::performClick));
        type(form, R.id.txtsf, "北京市");
        type(form, R.id.txtcs, "北京市");
        type(form, R.id.txtxq, "无名路9号");
        // Two spaces count as an empty number, so the check trims before testing.
        type(form, R.id.txtckbh, "  ");
        assertEquals("车库编号不能为空", toastAfter(submit::performClick));
        type(form, R.id.txtckbh, "A-01");
        assertEquals("金额不能为空", toastAfter(submit::performClick));
        type(form, R.id.txtjg, "12.345");
        // The price field keeps at most two decimals: 12.345 shows as 12.34.
        assertEquals("12.34", text(form.getWindow().getDecorView(), R.id.txtjg));
        // The typed street does not start with the one PlaceGeocoder knows, so no place is found
        // and nothing starts.
        assertEquals("请填写正确地址,或写详细的小区或街道地址", toastAfter(submit::performClick));
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.txtxq, "中关村大街1号");
        until(() -> form.addressValid);
        // Login is checked only once the form is valid; with the stored user and currentUser
        // cleared, submit toasts and opens Login_Main.
        UserDao.clearUser(form);
        AppHelper.currentUser = null;
        assertEquals("请先登录", toastAfter(submit::performClick));
        assertEquals(Login_Main.class.getName(), next(form, 100).getComponent().getClassName());
    }

    @Test
    public void rentPeriodsKeepOneCheckedEndAfterTheStartAndRefuseASecondAfter2350() throws Exception {
        AddCar_Main form = filledForm(null);
        // Checking period 1 and setting its start to 19:00 moves its end one hour on, to 20:00.
        form.period1Check.performClick();
        assertTrue(form.period1Check.isChecked());
        form.startTime1.setText("19:00");
        assertEquals("20:00", form.endTime1.getText().toString());

        form.endTime1.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker time = (TimePicker) picker.findViewById(R.id.timepicker);
        // An end hour equal to the start shows an error inside the picker; 21 is accepted.
        time.setHour(19);
        assertEquals("结束时间不能小于开始时间", text(picker.getWindow().getDecorView(), R.id.time_msg));
        time.setHour(21);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs posted work, so the picked time reaches endTime1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21:00", form.endTime1.getText().toString());

        // With period 1 ending at 23:55 there is no room for a second period, so checking period 2
        // is refused and a popup explains why.
        form.endTime1.setText("23:55");
        form.period2Check.performClick();
        assertFalse(form.period2Check.isChecked());
        TextView notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popdolog_msg);
        assertTrue(notice.getText().toString().startsWith("出租时间2已经超过23:50"));

        // Once period 1 ends at 20:00, period 2 can be checked, and period 1 can then be unchecked
        // because one period stays checked.
        form.endTime1.setText("20:00");
        form.period2Check.performClick();
        form.period1Check.performClick();
        assertTrue(form.period2Check.isChecked());
        assertFalse(form.period1Check.isChecked());
        form.startTime2.setText("21:00");
        // With only period 2 checked, its start goes out as czsj1 and czsj3 stays empty.
        Intent map = submit(form);
        assertEquals("21:00", map.getStringExtra("czsj1"));
        assertEquals("", map.getStringExtra("czsj3"));
    }

    @Test
    public void weekdaysAndDailyFeeReachOrderMap() throws Exception {
        AddCar_Main form = filledForm(null);
        // Clearing two day rows leaves Sunday unchecked and sends 0 as the first and last of the
        // seven xq2 flags.
        form.findViewById(R.id.addcar_main_lin_xq7).performClick();
        form.findViewById(R.id.addcar_main_lin_xq6).performClick();
        assertFalse(form.sundayCheckBox.isChecked());
        Intent hourly = submit(form);
        assertEquals("0,1,1,1,1,1,0", hourly.getStringExtra("xq2"));
        assertEquals("08:00", hourly.getStringExtra("czsj1"));

        // The second charge mode hides the weekday row, shows the date row and switches the price
        // unit to per day; idling lets the selection listener run.
        form.chargeModeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, form.findViewById(R.id.addcar_main_row_xqs).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.add_car_main_lin_date).getVisibility());
        assertEquals("(元/天)", text(form.getWindow().getDecorView(), R.id.addcar_main_dj_dw));
        form.endDateText.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker date = (DatePicker) picker.findViewById(R.id.datepicker);
        // DatePicker months count from zero, so 0 gives month 01 in the field.
        date.updateDate(2030, 0, 31);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-01-31", form.endDateText.getText().toString());
        Intent daily = submit(form);
        assertEquals("按天收费", daily.getStringExtra("czfs"));
        // In this mode czsj1 and czsj2 carry the start and end dates instead of times.
        assertEquals(form.startDateText.getText().toString(), daily.getStringExtra("czsj1"));
        assertEquals(form.endDateText.getText().toString(), daily.getStringExtra("czsj2"));
    }
}
