/*
 * Robolectric tests that drive the account screens against a local ParkingServer started fresh for
 * each test, typing into views, clicking, then checking both the screen and the server's in-memory
 * tables such as users, smsCodes and messages. Because the screens answer asynchronously, every
 * check that depends on a reply goes through until, which pumps the main looper until a condition
 * holds. SMS codes arrive through receiveSms, which broadcasts a hand-built SMS PDU so the app's
 * receivers run as on a device. The helpers are static so BalanceTest reuses them.
 */
package com.example.litiantc_android;

import static com.example.litiantc_android.LaunchTest.next;
import static com.example.litiantc_android.LaunchTest.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.server.ParkingServer;
import com.example.litiantc_android.webservice.UserDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Jobs 4 to 8 and 26: register, log in, my page, member info, messages, push and the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ParkingServer server;

    @Before
    public void setUp() throws Exception {
        server = ParkingServer.start();
        // currentUser is static and outlives a test, so it is cleared to keep one test's signed-in
        // member out of the next.
        AppHelper.currentUser = null;
    }

    @After
    public void tearDown() {
        // Each test gets its own server, so nothing recorded during one test carries into the
        // next.
        server.stop();
    }

    static void until(BooleanSupplier done) throws Exception {
        // Polls for at most five seconds: each pass runs the main looper's pending tasks, such as
        // posted UI updates, then sleeps 20 ms so work on other threads can progress; if the
        // condition still fails, the final assert fails the test.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toastAfter(Runnable click) throws Exception {
        // Reset first so a toast left from an earlier step cannot satisfy the wait; only the
        // latest toast's text is returned, so it is the last toast shown after click that gets
        // checked.
        ShadowToast.reset();
        click.run();
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A GSM SMS-DELIVER PDU with a UCS-2 body, as the radio hands it to the app. */
    static byte[] smsPdu(String from, String body) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Fixed header bytes, then the sender's digit count as one byte and its address type byte.
        pdu.write(new byte[] {0x00, 0x04, (byte) from.length(), (byte) 0x81});
        // Sender digits are packed two per byte, low nibble first, and an odd count is padded with
        // F: "10690000" becomes 0x01, 0x96, 0x00, 0x00, and "123" becomes "123F", then 0x21, 0xF3.
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2) {
            // Putting the second character first before parsing as hex places the first digit in
            // the low nibble; a non-hex character in from makes parseInt throw.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        // Fixed bytes between the address and the body; the 0x08 marks the body as UCS-2, which
        // matches the UTF-16BE encoding below.
        pdu.write(new byte[] {0x00, 0x08, 0x62, 0x21, 0x51, 0x01, 0x00, 0x00, 0x23});
        byte[] text = body.getBytes("UTF-16BE");
        // The length byte counts body bytes, two per character; write keeps only the low eight
        // bits, so a body longer than 127 characters would give a wrong length.
        pdu.write(text.length);
        pdu.write(text);
        return pdu.toByteArray();
    }

    static void receiveSms(String from, String body) throws Exception {
        // The pdus extra is an array holding one PDU, as the platform's SMS_RECEIVED broadcast
        // carries it; idling the main looper then runs the receivers before the caller checks the
        // screen.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {smsPdu(from, body)}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithTheSmsCodeFromTheServer() throws Exception {
        // setup takes the activity through create, start and resume, so its views and click
        // listeners exist before typing.
        Regist_Main regist = Robolectric.buildActivity(Regist_Main.class).setup().get();
        type(regist, R.id.txt_hyh, "13800000021");
        regist.findViewById(R.id.yzm_bt).performClick();
        // A positive countdown shows the code request got its reply and the server has stored a
        // code for the number, which the test reads back in place of an SMS.
        until(() -> regist.countdown > 0);
        type(regist, R.id.ed_yzm, server.smsCodes.get("13800000021"));
        type(regist, R.id.txt_pwd, "secret");
        type(regist, R.id.txt_repwd, "secret");
        regist.findViewById(R.id.bt_re).performClick();
        until(regist::isFinishing);
        // Result code 1 is what a finished registration returns to its caller, and the server
        // record must hold the typed password.
        assertEquals(1, shadowOf(regist).getResultCode());
        assertEquals("secret", server.users.get("13800000021").get("pwd"));
    }

    @Test
    public void registerRefusesAWrongOrEmptyCodeAndATakenNumber() throws Exception {
        // Registers the number beforehand through the data layer, so the last step reaches the
        // taken-number check.
        DataLayerTest.regist("13800000022", "secret");
        Regist_Main regist = Robolectric.buildActivity(Regist_Main.class).setup().get();
        type(regist, R.id.txt_hyh, "13800000022");
        type(regist, R.id.txt_pwd, "secret");
        type(regist, R.id.txt_repwd, "secret");
        // No code requested and none typed: the code check refuses before anything else is tried.
        assertEquals("短信验证码错误", toastAfter(() -> regist.findViewById(R.id.bt_re).performClick()));

        regist.findViewById(R.id.yzm_bt).performClick();
        until(() -> regist.countdown > 0);
        String code = server.smsCodes.get("13800000022");
        // Picks whichever of two fixed values differs from the real code, so the entry is wrong
        // whatever code the server drew.
        type(regist, R.id.ed_yzm, code.equals("1111") ? "2222" : "1111");
        assertEquals("验证码有误", toastAfter(() -> regist.findViewById(R.id.bt_re).performClick()));

        type(regist, R.id.ed_yzm, code);
        // With the right code it is the server's duplicate check that refuses, and the screen must
        // stay open.
        assertEquals("会员号重复", toastAfter(() -> regist.findViewById(R.id.bt_re).performClick()));
        assertFalse(regist.isFinishing());
    }

    @Test
    public void loginStoresTheUserAndAWrongPasswordSaysSo() throws Exception {
        DataLayerTest.regist("13800000023", "secret");
        Login_Main login = Robolectric.buildActivity(Login_Main.class).setup().get();
        type(login, R.id.txt_hyh, "13800000023");
        type(login, R.id.txt_pwd, "wrong");
        // A refused login must not store any user locally.
        assertEquals("用户名或密码错误", toastAfter(() -> login.findViewById(R.id.login_main_login).performClick()));
        assertNull(UserDao.loadUser(login));

        type(login, R.id.txt_pwd, "secret");
        login.findViewById(R.id.login_main_login).performClick();
        until(login::isFinishing);
        // Result code 2 marks a successful login, after which the signed-in member is readable
        // from UserDao.
        assertEquals(2, shadowOf(login).getResultCode());
        assertEquals("13800000023", UserDao.loadUser(login).getUserid());
    }

    @Test
    public void loginByTheSmsCodeThatTheIncomingSmsFillsIn() throws Exception {
        DataLayerTest.regist("13800000024", "secret");
        Login_Main login = Robolectric.buildActivity(Login_Main.class).setup().get();
        type(login, R.id.txt_hyh, "13800000024");
        login.findViewById(R.id.login_main_send).performClick();
        // Waits until the server has drawn a code, then delivers it inside an SMS; the screen must
        // copy it into the password field on its own.
        until(() -> server.smsCodes.containsKey("13800000024"));
        receiveSms("10690000", "您的验证码为:" + server.smsCodes.get("13800000024"));
        assertEquals(server.smsCodes.get("13800000024"),
                ((EditText) login.findViewById(R.id.txt_pwd)).getText().toString());
        login.findViewById(R.id.login_main_login).performClick();
        until(login::isFinishing);
        assertEquals(2, shadowOf(login).getResultCode());
    }

    @Test
    public void aRefusedCodeRequestFreesTheSendButton() throws Exception {
        Login_Main login = Robolectric.buildActivity(Login_Main.class).setup().get();
        // A twelve-digit number, which the server refuses when asked for a code.
        type(login, R.id.txt_hyh, "138000000240");
        login.findViewById(R.id.login_main_send).performClick();
        // The button is disabled at once on click, before any reply, and must come back enabled
        // when the refusal arrives, with countdown reset to -1.
        assertFalse(login.sendCodeButton.isEnabled());
        until(login.sendCodeButton::isEnabled);
        assertEquals(-1, login.countdown);
    }

    @Test
    public void loginWithTheServerDownSaysTheNetworkFailed() throws Exception {
        // Stopping before the screen is built makes the login request fail to connect, which
        // should end in the networkerr message.
        server.stop();
        Login_Main login = Robolectric.buildActivity(Login_Main.class).setup().get();
        type(login, R.id.txt_hyh, "13800000025");
        type(login, R.id.txt_pwd, "secret");
        assertEquals(login.getString(R.string.networkerr),
                toastAfter(() -> login.findViewById(R.id.login_main_login).performClick()));
    }

    @Test
    public void myPageShowsTheServersValuesAndLogoutClearsTheUser() throws Exception {
        AppHelper.currentUser = storeUser("13800000026", "secret");
        // The server map is live, so the balance set here is what the page fetches; 12.5 must show
        // with two decimals as ￥12.50.
        server.users.get("13800000026").put("dqje", "12.5");
        My_Main my = Robolectric.buildActivity(My_Main.class).setup().get();
        until(() -> ((TextView) my.findViewById(R.id.moneyText)).getText().toString().equals("￥12.50"));
        assertEquals("13800000026", ((TextView) my.findViewById(R.id.nameText)).getText().toString());

        my.findViewById(R.id.my_main_quti_login).performClick();
        // The logout click opens a confirm popup; its yes button must clear the stored user and
        // show the login button again.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.popdolog_yes).performClick();
        assertNull(UserDao.loadUser(my));
        assertEquals(View.VISIBLE, my.findViewById(R.id.login_bt).getVisibility());
    }

    @Test
    public void editedMemberInfoIsSavedOnTheServerAndShownOnMyPage() throws Exception {
        AppHelper.currentUser = storeUser("13800000027", "secret");
        server.users.get("13800000027").put("dqje", "1.5");
        My_Main my = Robolectric.buildActivity(My_Main.class).setup().get();
        until(() -> ((TextView) my.findViewById(R.id.moneyText)).getText().toString().equals("￥1.50"));
        my.findViewById(R.id.my_main_setting).performClick();
        // The intent from next is used to build the edit screen and is handed back below together
        // with the edit screen's result.
        Intent edit = next(my, 100);
        Hyh_Edit hyhEdit = Robolectric.buildActivity(Hyh_Edit.class, edit).setup().get();
        type(hyhEdit, R.id.txt_lxr, "李四");
        type(hyhEdit, R.id.txt_lxdh, "13900000000");
        type(hyhEdit, R.id.txt_psw, "newsecret");
        hyhEdit.findViewById(R.id.hyh_edit_save).performClick();
        // Saving must update the contact name and password on the server and the contact phone in
        // the locally stored user.
        until(hyhEdit::isFinishing);
        assertEquals("李四", server.users.get("13800000027").get("lxr"));
        assertEquals("newsecret", server.users.get("13800000027").get("pwd"));
        assertEquals("13900000000", UserDao.loadUser(hyhEdit).getLxdh());

        // Delivers the edit screen's result to my page as the system would on return, which should
        // refresh the phone number shown.
        shadowOf(my).receiveResult(edit, shadowOf(hyhEdit).getResultCode(), shadowOf(hyhEdit).getResultIntent());
        assertEquals("13900000000", ((TextView) my.findViewById(R.id.phoneText)).getText().toString());

        // The pencil passes no extras: the form still shows the stored member, and saving keeps the name.
        my.findViewById(R.id.qrcodeImgView).performClick();
        Hyh_Edit pencil = Robolectric.buildActivity(Hyh_Edit.class, next(my, 100)).setup().get();
        assertEquals("13800000027", ((TextView) pencil.findViewById(R.id.txt_hyh)).getText().toString());
        assertEquals("李四", ((TextView) pencil.findViewById(R.id.txt_lxr)).getText().toString());
        assertEquals("13900000000", ((TextView) pencil.findViewById(R.id.txt_lxdh)).getText().toString());
        type(pencil, R.id.txt_lxdh, "13600003333");
        pencil.findViewById(R.id.hyh_edit_save).performClick();
        until(pencil::isFinishing);
        assertEquals("李四", server.users.get("13800000027").get("lxr"));
        assertEquals("13600003333", server.users.get("13800000027").get("lxdh"));
    }

    @Test
    public void messagesListTheUsersOwnAndARowOpensIt() throws Exception {
        AppHelper.currentUser = storeUser("13800000028", "secret");
        // Copied into HashMaps because Map.of maps refuse changes, so the server list holds
        // ordinary mutable maps; the second message belongs to another member and must be filtered
        // out.
        Map<String, String> mine = new HashMap<>(Map.of("uid", "13800000028", "title", "您的车库已被下单", "msg", "北京市A-01", "date", "2026-12-15"));
        server.messages.add(mine);
        server.messages.add(new HashMap<>(Map.of("uid", "13800000099", "title", "x", "msg", "y", "date", "2026-12-15")));
        Message_list list = Robolectric.buildActivity(Message_list.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.message_list_listview);
        until(() -> rows.getAdapter() != null);
        // Only the signed-in member's own message may be listed.
        assertEquals(1, rows.getAdapter().getCount());
        // Clicking row 0 should start MsgText carrying that message's text.
        rows.performItemClick(rows, 0, 0);
        Intent open = next(list, 100);
        assertEquals(MsgText.class.getName(), open.getComponent().getClassName());
        MsgText text = Robolectric.buildActivity(MsgText.class, open).setup().get();
        assertEquals("北京市A-01", ((TextView) text.findViewById(R.id.msgContent)).getText().toString());
    }

    @Test
    public void pushBindSendsTheChannelAndAClickedNotificationOpensTheMessage() throws Exception {
        AppHelper.currentUser = storeUser("13800000029", "secret");
        // Building the start screen triggers the push binding, which should leave a non-empty
        // value under channelld in the member's server record.
        start splash = Robolectric.buildActivity(start.class).setup().get();
        until(() -> server.users.get("13800000029").get("channelld") != null);
        assertFalse(server.users.get("13800000029").get("channelld").isEmpty());

        // setPackage limits the broadcast to this app's receivers; the extras mimic a
        // notification's title and description.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.baidu.android.pushservice.action.notification.CLICK")
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                        .putExtra("title", "您的车库已被下单").putExtra("description", "北京市A-01"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may be started first, so started intents are skipped until one targets
        // MsgText.
        while (open != null && !MsgText.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("北京市A-01", open.getStringExtra("msg"));
    }
}
