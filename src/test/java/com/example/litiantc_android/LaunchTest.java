/*
 * Covers the launch flow: the start splash activity, the Welcome guide on first run, and Home_Main
 * with its login-gated entries, carousel ticker and update offer. Each test starts its own
 * ParkingServer and clears AppHelper.currentUser. The helper next pumps the main looper until an
 * activity asks to start another, which lets timer delays and server replies play out. storeUser
 * both registers a member on the server and saves it through UserDao, and that saved user is what
 * start logs in automatically. Whether the guide shows depends on the integer preference
 * version_key_litian, which seenGuide sets to 1.
 */
package com.example.litiantc_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 1 to 3: launch, the guide and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private ParkingServer server;

    @Before
    public void setUp() throws Exception {
        server = ParkingServer.start();
        AppHelper.currentUser = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The activity the given one starts, waiting for timers and the server as the app would. */
    static Intent next(Activity activity, long millis) throws Exception {
        // Returns null if nothing started within millis; tests use that to assert no screen has
        // opened yet.
        long end = System.currentTimeMillis() + millis;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen only once.
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        return next;
    }

    /** A member registered on the server and stored as the signed-in user. */
    static UserBean storeUser(String hyh, String pwd) throws Exception {
        // The registration result is ignored, so the user is saved locally even if the number is
        // already registered.
        DataLayerTest.regist(hyh, pwd);
        UserBean user = new UserBean();
        user.setUserid(hyh);
        user.setPassword(pwd);
        user.setDqje("0.00");
        UserDao.saveUser(user, RuntimeEnvironment.getApplication());
        return user;
    }

    /** Live threads of scheduled executors, such as the carousel's auto-scroll. */
    private static long tickers() {
        // Counts live threads whose stack contains a ScheduledThreadPoolExecutor's delayed work
        // queue, that is, scheduled-executor workers; comparing counts before and after shows
        // whether an executor was started or shut down.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().endsWith("ScheduledThreadPoolExecutor$DelayedWorkQueue"))).count();
    }

    private static void seenGuide() {
        // commit writes synchronously, so the preference is in place before start is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("version_key_litian", 1).commit();
    }

    @Test
    public void firstRunOpensTheGuideAndItsLastButtonGoesOnToStart() throws Exception {
        // With no guide preference set, start opens Welcome within a second.
        start first = Robolectric.buildActivity(start.class).setup().get();
        Intent guide = next(first, 1000);
        assertEquals(Welcome.class.getName(), guide.getComponent().getClassName());

        Welcome welcome = Robolectric.buildActivity(Welcome.class, guide).setup().get();
        // The enter button opens start again and finishes Welcome.
        welcome.enterButton.performClick();
        assertEquals(start.class.getName(), next(welcome, 1000).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterRunLogsTheStoredUserInAndOpensHomeAfterThreeSeconds() throws Exception {
        seenGuide();
        storeUser("13800000011", "secret");
        start splash = Robolectric.buildActivity(start.class).setup().get();
        // Nothing starts in the first 2.5 s and Home_Main starts within the next 2 s, which
        // brackets a three-second splash delay.
        assertNull(next(splash, 2500));
        assertEquals(Home_Main.class.getName(), next(splash, 2000).getComponent().getClassName());
        // A successful automatic login keeps the stored user.
        assertEquals("13800000011", UserDao.loadUser(splash).getUserid());
    }

    @Test
    public void refusedStoredLoginClearsTheUser() throws Exception {
        seenGuide();
        UserBean stored = storeUser("13800000012", "secret");
        // The stored password no longer matches the server's, so the automatic login is refused.
        stored.setPassword("changed");
        UserDao.saveUser(stored, RuntimeEnvironment.getApplication());
        start splash = Robolectric.buildActivity(start.class).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // Polls for at most three seconds until start clears the stored user.
        while (UserDao.loadUser(splash) != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(UserDao.loadUser(splash));
        // A refused login empties both the storage and the static currentUser.
        assertNull(AppHelper.currentUser);
    }

    @Test
    public void storedLoginWithTheServerDownSaysSoAndKeepsTheUser() throws Exception {
        seenGuide();
        storeUser("13800000015", "secret");
        // Stopping the server after registering makes start's login fail with a network error
        // rather than a refusal.
        server.stop();
        // Reset so that the toast checked below can only come from this splash.
        ShadowToast.reset();
        start splash = Robolectric.buildActivity(start.class).setup().get();
        AccountTest.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(splash.getString(R.string.networkerr), ShadowToast.getTextOfLatestToast());
        // Unlike a refused login, a network failure leaves the stored user in place.
        assertEquals("13800000015", UserDao.loadUser(splash).getUserid());
    }

    @Test
    public void homeEntriesAskForLoginFirstAndThenOpenTheirScreens() throws Exception {
        Home_Main home = Robolectric.buildActivity(Home_Main.class).setup().get();
        // With currentUser null the map entry opens Login_Main instead of the map.
        home.findViewById(R.id.home_main_map).performClick();
        assertEquals(Login_Main.class.getName(), next(home, 100).getComponent().getClassName());

        // Setting currentUser directly is enough for the same click to open Map_Main.
        AppHelper.currentUser = storeUser("13800000013", "secret");
        home.findViewById(R.id.home_main_map).performClick();
        assertEquals(Map_Main.class.getName(), next(home, 100).getComponent().getClassName());
        home.findViewById(R.id.home_main_my).performClick();
        assertEquals(My_Main.class.getName(), next(home, 100).getComponent().getClassName());
    }

    @Test
    public void leavingHomeEndsTheCarouselTicker() throws Exception {
        // Counted relative to this baseline, so scheduled executors started elsewhere do not upset
        // the check.
        long before = tickers();
        ActivityController<Home_Main> home = Robolectric.buildActivity(Home_Main.class).setup();
        // Building Home_Main adds one scheduled-executor thread, and destroying the activity
        // brings the count back to the baseline.
        AccountTest.until(() -> tickers() == before + 1);
        home.pause().stop().destroy();
        AccountTest.until(() -> tickers() == before);
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersionAndDownloadsFromTheServer() throws Exception {
        UserBean user = storeUser("13800000014", "secret");
        // With appVer 1 no update dialog appears, while appVer 2 below brings one, so the offer
        // depends on the version the user carries.
        user.setAppVer("1");
        AppHelper.currentUser = user;
        Robolectric.buildActivity(Home_Main.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The file served under AppHelper.apkFileName; its bytes do not matter, only that the
        // download succeeds.
        server.files.put(AppHelper.apkFileName, "apk".getBytes("UTF-8"));
        user.setAppVer("2");
        Home_Main home = Robolectric.buildActivity(Home_Main.class).setup().get();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(offer);
        // Accepting starts the download; next then waits up to five seconds for the install
        // intent.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = next(home, 5000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The progress dialog is closed by the time the install intent is sent.
        assertFalse(home.progressDialog.isShowing());
    }

    @Test
    public void aFailedUpdateDownloadClosesItsProgressDialog() throws Exception {
        UserBean user = storeUser("13800000016", "secret");
        user.setAppVer("2");
        AppHelper.currentUser = user;
        Home_Main home = Robolectric.buildActivity(Home_Main.class).setup().get();
        // Stopping the server after the offer is shown makes the download fail.
        server.stop();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the progress dialog exists and is closed again; the check after it shows
        // that no install intent was sent.
        AccountTest.until(() -> home.progressDialog != null && !home.progressDialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
