/*
 * Robolectric tests for the balance screens, each run against a fresh local ParkingServer.
 * Bookings, recharges and withdrawals are put in place by calling the server's SOAP methods
 * through soap, the way another member's app would, while balances and card fields are set by
 * writing the server's live user maps. Each test then builds a screen, waits through until for its
 * asynchronous load, and reads list rows by asking the adapter for a fresh row view. Waiting,
 * typing, toast capture and SMS delivery come from AccountTest.
 */
package com.example.litiantc_android;

import static com.example.litiantc_android.AccountTest.receiveSms;
import static com.example.litiantc_android.AccountTest.toastAfter;
import static com.example.litiantc_android.AccountTest.type;
import static com.example.litiantc_android.AccountTest.until;
import static com.example.litiantc_android.LaunchTest.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.litiantc_android.server.ParkingServer;
import com.example.litiantc_android.webservice.UserDao;
import com.example.litiantc_android.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Jobs 17 to 24 and the bank card's SMS code (26): income, balance hub, recharge, withdraw, records, card. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    private ParkingServer server;

    @Before
    public void setUp() throws Exception {
        server = ParkingServer.start();
        // The static signed-in member is cleared so no test inherits the previous one's.
        AppHelper.currentUser = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Calls a server method as another member's app would, to put records in place. */
    private static String soap(String method, String... params) throws Exception {
        SoapObject request = new SoapObject(AppHelper.namespace, method);
        // params holds names and values in turn, so soap("OnAdd", "hyx", "138", "ddje", "30") adds
        // hyx=138 and ddje=30; an odd count makes params[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            request.addProperty(params[i], params[i + 1]);
        }
        return AppHelper.callSoap(request, method);
    }

    /** The signed-in member with a balance of 100 on the server. */
    private Map<String, String> member(String hyh) throws Exception {
        // storeUser must leave a server record for hyh, or put below would throw; the returned map
        // is that live record, so later puts change what the server reports.
        AppHelper.currentUser = storeUser(hyh, "secret");
        Map<String, String> user = server.users.get(hyh);
        user.put("dqje", "100.00");
        return user;
    }

    private static ListView loaded(android.app.Activity activity, int id) throws Exception {
        ListView list = (ListView) activity.findViewById(id);
        // The adapter is set only when the load finishes, so its presence signals that the rows
        // are ready.
        until(() -> list.getAdapter() != null);
        return list;
    }

    private static String cell(ListView list, int row, int id) {
        // getView with a null convert view inflates a new row, so cells can be read without the
        // list being laid out.
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myIncomeListsTheBookingsOfMySpacesWithThePayer() throws Exception {
        member("13800000901");
        DataLayerTest.regist("13800000902", "pw");
        server.users.get("13800000902").put("lxr", "王五");
        // Space 901 belongs to the signed-in member 13800000901, and the booking below is made
        // against it by 13800000902, so it counts as income for the signed-in member.
        server.spaces.add(new HashMap<>(Map.of("id", "901", "hyh", "13800000901", "la", "39.9", "lo", "116.4",
                "ckbh", "A-01", "jg", "5")));
        // Dd_Add records the order; the income row should show the payer's contact name, the
        // amount as 12.50 and the order number.
        soap("Dd_Add", "ck_id", "901", "hyx", "13800000902", "ddje", "12.5", "ddh", "2026121501", "fkfs", "支付宝");

        My_ShouRu income = Robolectric.buildActivity(My_ShouRu.class).setup().get();
        ListView rows = loaded(income, R.id.my_wdsl_listview);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("王五", cell(rows, 0, R.id.my_cksl_item_name));
        assertEquals("12.50", cell(rows, 0, R.id.my_cksl_srje));
        assertEquals("2026121501", cell(rows, 0, R.id.my_cksl_item_dingdan_hao));
        // Once the list is loaded, the loading panel must be hidden.
        assertEquals(View.GONE, income.findViewById(R.id.my_wdsl_lood_lin).getVisibility());
    }

    @Test
    public void balanceHubOpensEachEntrysScreen() throws Exception {
        member("13800000903");
        My_dqye hub = Robolectric.buildActivity(My_dqye.class).setup().get();
        // Map.of promises no iteration order, so no check may depend on the one before; each
        // click's started intent is taken off the queue at once, which keeps every click paired
        // with its own screen.
        Map<Integer, Class<?>> entries = Map.of(R.id.dqye_onadd, WXPayEntryActivity.class,
                R.id.dqye_txadd, Dqje_Tx.class, R.id.dqye_czjl, Dqje_Czjl.class, R.id.my_dqye_txjl, Dqje_TxJl.class,
                R.id.my_dqye_wdsl, My_ShouRu.class, R.id.my_dqye_yhkgl, Dqje_Bdyhk.class,
                R.id.my_dqye_zhmx, Dqje_Cwbb.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            hub.findViewById(entry.getKey()).performClick();
            assertEquals(entry.getValue().getName(),
                    shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rechargeGoesOnToPaymentWithTheAmountOnlyWhenItIsAboveZero() throws Exception {
        member("13800000904");
        OnAdd onAdd = Robolectric.buildActivity(OnAdd.class).setup().get();
        View next = onAdd.findViewById(R.id.onadd_bt_next);
        // Zero keeps the next button disabled, and text that is not a number also shows a toast.
        type(onAdd, R.id.onadd_ed_czje, "0");
        assertFalse(next.isEnabled());
        assertEquals("请填写正确的金额", toastAfter(() -> type(onAdd, R.id.onadd_ed_czje, "abc")));
        assertFalse(next.isEnabled());
        // Clicking the disabled button must start nothing.
        next.performClick();
        assertNull(shadowOf(onAdd).getNextStartedActivity());

        // Above zero the button enables, and the amount is passed on exactly as typed, here 12.5
        // rather than 12.50, with order type ptdd.
        type(onAdd, R.id.onadd_ed_czje, "12.5");
        assertTrue(next.isEnabled());
        next.performClick();
        Intent pay = shadowOf(onAdd).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("12.5", pay.getStringExtra("ddje"));
        assertEquals("ptdd", pay.getStringExtra("ddtype"));
    }

    @Test
    public void rechargeRecordsListOnlyTheMembersRecharges() throws Exception {
        member("13800000905");
        // One recharge and one withdrawal for the same member; only the recharge may appear in the
        // recharge list.
        soap("OnAdd", "hyx", "13800000905", "ddje", "30", "ddh", "2026121502", "fkfs", "支付宝");
        soap("TxAdd", "hyx", "13800000905", "ddje", "20", "ddh", "2026121503", "yhk", "6222021234567890");
        Dqje_Czjl records = Robolectric.buildActivity(Dqje_Czjl.class).setup().get();
        ListView rows = loaded(records, R.id.dqje_czjl_listview);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("2026121502", cell(rows, 0, R.id.dqje_czjl_ddid));
        assertEquals("30", cell(rows, 0, R.id.dqje_czjl_czje));
        assertEquals("支付宝", cell(rows, 0, R.id.dqje_czjl_czfs));
    }

    @Test
    public void rechargeRecordsWithTheServerDownSayTheNetworkFailed() throws Exception {
        member("13800000906");
        // Stopped before the screen is built, so its first load fails; the toast reset keeps an
        // older toast from ending the wait.
        server.stop();
        ShadowToast.reset();
        Dqje_Czjl records = Robolectric.buildActivity(Dqje_Czjl.class).setup().get();
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(records.getString(R.string.networkerr), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawToTheBoundCardLowersTheBalanceOnTheServer() throws Exception {
        Map<String, String> user = member("13800000907");
        user.put("yhk", "6222021234567890");
        user.put("khh", "工商银行");
        Dqje_Tx withdraw = Robolectric.buildActivity(Dqje_Tx.class).setup().get();
        // cardValid turns true once the screen's lookup of the bound card succeeds.
        until(() -> withdraw.cardValid);
        assertEquals("工商银行", text(withdraw, R.id.dqje_tx_yhkname));
        // The tail shows the last five digits of 6222021234567890, and the maximum equals the
        // balance of 100.00.
        assertEquals("尾号67890", text(withdraw, R.id.dqje_tx_yhkwh));
        assertEquals("100.00", text(withdraw, R.id.dqje_tx_maxtxje));

        type(withdraw, R.id.dqje_tx_txje, "40");
        // Withdrawing 40 from 100.00 leaves 60.00 on the server, closes the screen with result 2
        // and records the card used.
        assertEquals("提现申请成功", toastAfter(() -> withdraw.findViewById(R.id.dqje_tx_txbt).performClick()));
        assertTrue(withdraw.isFinishing());
        assertEquals(2, shadowOf(withdraw).getResultCode());
        assertEquals("60.00", user.get("dqje"));
        assertEquals("6222021234567890", server.records.get(0).get("yhk"));

        // Another member books this member's space B-12 for 40 and pays from the balance: the income
        // can be withdrawn.
        DataLayerTest.regist("13800000912", "pw");
        server.users.get("13800000912").put("dqje", "50.00");
        server.spaces.add(new HashMap<>(Map.of("id", "907", "hyh", "13800000907", "la", "39.9", "lo", "116.4",
                "ckbh", "B-12", "jg", "5")));
        // Paid from the payer's balance, so the owner's withdrawable maximum rises from 60.00 by
        // 40 to 100.00.
        soap("Dd_Add", "ck_id", "907", "hyx", "13800000912", "ddje", "40", "ddh", "2026121507", "fkfs", "余额支付");
        Dqje_Tx again = Robolectric.buildActivity(Dqje_Tx.class).setup().get();
        until(() -> again.cardValid);
        assertEquals("100.00", text(again, R.id.dqje_tx_maxtxje));
    }

    @Test
    public void withdrawStaysOffOverTheBalanceForACardTheLookupRefusesAndWithoutACard() throws Exception {
        Map<String, String> user = member("13800000908");
        user.put("yhk", "6222021234567890");
        user.put("khh", "工商银行");
        Dqje_Tx withdraw = Robolectric.buildActivity(Dqje_Tx.class).setup().get();
        until(() -> withdraw.cardValid);
        View submit = withdraw.findViewById(R.id.dqje_tx_txbt);
        // 100.01 is one cent over the balance of 100.00, so submit disables and the field shows an
        // error; the click below must do nothing, which the unchanged balance later confirms.
        type(withdraw, R.id.dqje_tx_txje, "100.01");
        assertFalse(submit.isEnabled());
        assertEquals("超出可提现金额", ((EditText) withdraw.findViewById(R.id.dqje_tx_txje)).getError().toString());
        submit.performClick();
        type(withdraw, R.id.dqje_tx_txje, "0");
        assertFalse(submit.isEnabled());
        // The limit is inclusive: exactly the balance enables submit, while zero does not.
        type(withdraw, R.id.dqje_tx_txje, "100");
        assertTrue(submit.isEnabled());

        // The card changes on the server after it has answered the login with the old one and before
        // the screen looks that one up (the server's methods run under its lock): the lookup refuses it.
        user.remove("appVer");
        Dqje_Tx stale;
        // Holding the server's lock while the screen is built keeps the server from handling the
        // screen's calls until setup is done.
        synchronized (server) {
            stale = Robolectric.buildActivity(Dqje_Tx.class).setup().get();
        }
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds without failing on timeout; the card change below happens
        // whether or not the key came back.
        while (!user.containsKey("appVer") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        synchronized (server) {
            // Made under the lock so the change falls between two server calls, never inside one.
            user.put("yhk", "6222029999999999");
        }
        until(() -> "银行卡信息有误，请返回修改".equals(text(stale, R.id.dqje_tx_yhkname)));
        type(stale, R.id.dqje_tx_txje, "10");
        // With the card refused, submit stays disabled even for a small amount, and the balance is
        // untouched.
        assertFalse(stale.findViewById(R.id.dqje_tx_txbt).isEnabled());
        assertEquals("100.00", user.get("dqje"));

        // A member with no card bound: the screen must close, say so in a toast and open the card
        // form.
        AppHelper.currentUser = storeUser("13800000909", "secret");
        Dqje_Tx unbound = Robolectric.buildActivity(Dqje_Tx.class).setup().get();
        until(unbound::isFinishing);
        assertEquals("亲！您还未绑定银行卡", ShadowToast.getTextOfLatestToast());
        assertEquals(Add_Yhk.class.getName(), shadowOf(unbound).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawRecordsShowEachRequestAndItsReview() throws Exception {
        member("13800000910");
        // A fresh withdrawal request must be listed with the review state the server gives new
        // requests.
        soap("TxAdd", "hyx", "13800000910", "ddje", "20", "ddh", "2026121504", "yhk", "6222021234567890");
        Dqje_TxJl records = Robolectric.buildActivity(Dqje_TxJl.class).setup().get();
        ListView rows = loaded(records, R.id.dqje_txjl_listview);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("2026121504", cell(rows, 0, R.id.dqje_txjl_txdd));
        assertEquals("20", cell(rows, 0, R.id.dqje_txjl_txje));
        assertEquals("审核中", cell(rows, 0, R.id.dqje_txjl_shzt));
    }

    @Test
    public void statementListsEveryRecordWithRechargesPlusAndWithdrawalsMinus() throws Exception {
        member("13800000911");
        soap("OnAdd", "hyx", "13800000911", "ddje", "30", "ddh", "2026121505", "fkfs", "支付宝");
        soap("TxAdd", "hyx", "13800000911", "ddje", "20", "ddh", "2026121506", "yhk", "6222021234567890");
        Dqje_Cwbb statement = Robolectric.buildActivity(Dqje_Cwbb.class).setup().get();
        ListView rows = loaded(statement, R.id.dqje_cwbb_listview);
        // Two rows, recharge first: recharges carry a plus sign and withdrawals a minus sign
        // before the amount as recorded.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("充值", cell(rows, 0, R.id.dqje_cwbb_cwlx));
        assertEquals("+30", cell(rows, 0, R.id.dqje_cwbb_je));
        assertEquals("提现", cell(rows, 1, R.id.dqje_cwbb_cwlx));
        assertEquals("-20", cell(rows, 1, R.id.dqje_cwbb_je));
    }

    @Test
    public void everyRecordListOfANewMemberShowsTheEmptyPanel() throws Exception {
        // A fresh server per test means this member has no records, even though another test
        // registered the same number.
        member("13800000912");
        My_ShouRu income = Robolectric.buildActivity(My_ShouRu.class).setup().get();
        Dqje_Czjl recharges = Robolectric.buildActivity(Dqje_Czjl.class).setup().get();
        Dqje_TxJl withdrawals = Robolectric.buildActivity(Dqje_TxJl.class).setup().get();
        Dqje_Cwbb statement = Robolectric.buildActivity(Dqje_Cwbb.class).setup().get();
        // All four screens load at once; each must end with its empty panel shown and its loading
        // panel hidden.
        until(() -> income.findViewById(R.id.my_wdsl_not_info_lin).getVisibility() == View.VISIBLE
                && recharges.findViewById(R.id.dqje_czjl_not_info_lin).getVisibility() == View.VISIBLE
                && withdrawals.findViewById(R.id.dqje_txjl_not_info_lin).getVisibility() == View.VISIBLE
                && statement.findViewById(R.id.dqje_cwbb_not_info_lin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, income.findViewById(R.id.my_wdsl_lood_lin).getVisibility());
        assertEquals(View.GONE, recharges.findViewById(R.id.dqje_czjl_lood_lin).getVisibility());
        assertEquals(View.GONE, withdrawals.findViewById(R.id.dqje_txjl_lood_lin).getVisibility());
        assertEquals(View.GONE, statement.findViewById(R.id.dqje_cwbb_lood_lin).getVisibility());
    }

    @Test
    public void bindingACardWithTheCodeTheSmsFillsInSavesItAndTheCardScreenShowsIt() throws Exception {
        member("13800000913");
        Dqje_Bdyhk card = Robolectric.buildActivity(Dqje_Bdyhk.class).setup().get();
        // With no card bound, the card screen starts on its empty panel.
        assertEquals(View.VISIBLE, card.findViewById(R.id.dqje_bdyhk_not_info_lin).getVisibility());
        card.findViewById(R.id.dqje_bdyhk_add).performClick();
        Intent add = shadowOf(card).getNextStartedActivity();
        ActivityController<Add_Yhk> controller = Robolectric.buildActivity(Add_Yhk.class, add).setup();
        Add_Yhk bind = controller.get();
        type(bind, R.id.add_yhk_ckr, "李四");
        type(bind, R.id.add_yhk_khh, "工商银行");
        type(bind, R.id.add_yhk_yhk, "6222021234567890");
        bind.findViewById(R.id.add_yhk_yzm_bt).performClick();
        until(() -> server.smsCodes.containsKey("13800000913"));
        // The SMS broadcast must fill the code field with the code the server drew for this
        // member.
        receiveSms("10690000", "您的验证码为:" + server.smsCodes.get("13800000913"));
        assertEquals(server.smsCodes.get("13800000913"), text(bind, R.id.add_yhk_yzm));
        bind.findViewById(R.id.add_yhk_bt).performClick();
        until(bind::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6222021234567890", server.users.get("13800000913").get("yhk"));
        assertEquals("工商银行", server.users.get("13800000913").get("khh"));
        // Binding updates both the server record and the locally stored user.
        assertEquals("6222021234567890", UserDao.loadUser(bind).getYhk());
        // The form is destroyed before the card screen is given its result.
        controller.destroy();

        // The form's result code, with no data, should make the card screen show the card masked
        // to its last four digits, 7890, and the holder's name.
        shadowOf(card).receiveResult(add, shadowOf(bind).getResultCode(), null);
        assertEquals(View.VISIBLE, card.findViewById(R.id.dqje_bdyhk_card_lin).getVisibility());
        assertEquals("**** **** **** 7890", text(card, R.id.dqje_bdyhk_yhk));
        assertEquals("持卡人:李四", text(card, R.id.dqje_bdyhk_ckr));
        card.findViewById(R.id.dqje_bdyhk_add).performClick();
        // Reopening the form must show the stored card number filled in.
        Add_Yhk change = Robolectric.buildActivity(Add_Yhk.class, shadowOf(card).getNextStartedActivity()).setup().get();
        assertEquals("6222021234567890", text(change, R.id.add_yhk_yhk));
    }

    @Test
    public void cardFormRefusesAShortNumberEmptyFieldsAndAWrongCode() throws Exception {
        member("13800000914");
        ActivityController<Add_Yhk> controller = Robolectric.buildActivity(Add_Yhk.class).setup();
        Add_Yhk bind = controller.get();
        View submit = bind.findViewById(R.id.add_yhk_bt);
        // Checks run in order: card number, empty and then too short at four digits, then bank,
        // holder and an empty code; each toast names the first field that fails.
        assertEquals("银行卡信息有误", toastAfter(submit::performClick));
        type(bind, R.id.add_yhk_yhk, "6222");
        assertEquals("银行卡信息有误", toastAfter(submit::performClick));
        type(bind, R.id.add_yhk_yhk, "6222021234567890");
        assertEquals("开户行信息有误", toastAfter(submit::performClick));
        type(bind, R.id.add_yhk_khh, "工商银行");
        assertEquals("持卡人信息有误", toastAfter(submit::performClick));
        type(bind, R.id.add_yhk_ckr, "李四");
        assertEquals("验证码有误", toastAfter(submit::performClick));

        bind.findViewById(R.id.add_yhk_yzm_bt).performClick();
        until(() -> server.smsCodes.containsKey("13800000914"));
        String code = server.smsCodes.get("13800000914");
        // Differs from the real code in its first digit, so it is wrong whatever was drawn; the
        // refusal leaves the button enabled, the form open and the server's card field as it was.
        type(bind, R.id.add_yhk_yzm, code.startsWith("1") ? "222222" : "111111");
        assertEquals("验证码错误", toastAfter(submit::performClick));
        assertTrue(submit.isEnabled());
        assertFalse(bind.isFinishing());
        assertEquals("", server.users.get("13800000914").get("yhk"));
        controller.destroy();
    }
}
