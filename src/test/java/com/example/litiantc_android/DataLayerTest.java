/*
 * Drives the app's data layer from JVM tests under Robolectric, with a fresh ParkingServer per
 * test and a plain Activity as the Context. Requests run off the main thread and report through
 * listener or callback interfaces. Each helper therefore turns a callback into a
 * CompletableFuture, and await pumps the main looper until that future completes, which lets
 * results posted to handlers arrive. Registration goes straight through AppHelper.callSoap, logins
 * through UserLoginPresenter, list loads through CheKuListPresenter, publishing and space queries
 * through ChekuApi, and stored-user persistence through UserDao.
 */
package com.example.litiantc_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.litiantc_android.bean.CheKuBean;
import com.example.litiantc_android.bean.Map_CheKuBean;
import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.c.FormView;
import com.example.litiantc_android.c.UserLoginView;
import com.example.litiantc_android.presenter.CheKuListPresenter;
import com.example.litiantc_android.presenter.UserLoginPresenter;
import com.example.litiantc_android.server.ParkingServer;
import com.example.litiantc_android.webservice.ChekuApi;
import com.example.litiantc_android.webservice.CheKuAddCallback;
import com.example.litiantc_android.webservice.MapCheKuListCallback;
import com.example.litiantc_android.webservice.UserDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The data layer as the screens call it: presenters, ChekuApi and UserDao against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Started in setUp and stopped in tearDown, once for every test.
     */
    private ParkingServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ParkingServer.start();
        // A fully created and resumed activity serves as the Context for the presenters, string
        // lookups and UserDao storage.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppHelper.currentUser is static, so it is reset here to keep a user signed in by one
        // test out of the next.
        AppHelper.currentUser = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the future is done, as the app's handlers would. */
    static <T> T await(CompletableFuture<T> future) throws Exception {
        // Waits up to ten seconds of wall-clock time, idling the main looper on each pass, because
        // Robolectric only runs handler-posted results when the looper is idled.
        long end = System.currentTimeMillis() + 10000;
        while (!future.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the network thread time to progress between idles.
            Thread.sleep(10);
        }
        // The future is normally done by now; if the ten seconds ran out, the one-millisecond get
        // throws TimeoutException and fails the test rather than hanging it.
        return future.get(1, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends a Regist SOAP call directly and returns the raw result string; the member number
     * doubles as the contact phone and the other fields are fixed, and an empty string means the
     * registration succeeded.
     */
    static String regist(String hyh, String pwd) throws Exception {
        SoapObject request = new SoapObject(AppHelper.namespace, "Regist");
        request.addProperty("hyh", hyh);
        request.addProperty("pwd", pwd);
        request.addProperty("lxr", "张三");
        request.addProperty("lxdh", hyh);
        request.addProperty("cph", "京A12345");
        return AppHelper.callSoap(request, "Regist");
    }

    /** What a login screen is shown: [user, success, message] or [error, status]. */
    CompletableFuture<Object[]> login(String name, String pwd) {
        // getLoginUser returns null because login is handed the name and password directly;
        // whichever of showLoginResult or showError runs first completes the future, and
        // CompletableFuture ignores any later complete.
        CompletableFuture<Object[]> shown = new CompletableFuture<>();
        new UserLoginPresenter(activity, new UserLoginView() {
            public UserBean getLoginUser() {
                return null;
            }

            public void showLoginResult(UserBean user, boolean succ, String msg) {
                shown.complete(new Object[] {user, succ, msg});
            }

            public void showError(String error, int status) {
                shown.complete(new Object[] {error, status});
            }
        }).login(name, pwd);
        return shown;
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordCarriesServerMessage() throws Exception {
        // The first registration of a number returns an empty string, and a second one with the
        // same number returns the server's refusal message whatever the password.
        assertEquals("", regist("13800000001", "secret"));
        assertEquals("会员号重复,注册失败", regist("13800000001", "other"));

        // A successful login yields a UserBean whose balance has two decimals, 0.00 for a new
        // member.
        Object[] ok = await(login("13800000001", "secret"));
        UserBean user = (UserBean) ok[0];
        assertTrue((Boolean) ok[1]);
        assertEquals("13800000001", user.getUserid());
        assertEquals("0.00", user.getDqje());

        // A wrong password still arrives through showLoginResult rather than showError: succ is
        // false, there is no user, and the server's message is passed on unchanged.
        Object[] refused = await(login("13800000001", "wrong"));
        assertNull(refused[0]);
        assertFalse((Boolean) refused[1]);
        assertEquals("用户名或密码错误", refused[2]);
    }

    @Test
    public void serverDownReachesOnError() throws Exception {
        // With the server stopped the connection fails, and the presenter reports that through
        // showError with the networkerr text and status 1.
        server.stop();
        Object[] shown = await(login("13800000001", "secret"));
        assertEquals(activity.getString(R.string.networkerr), shown[0]);
        assertEquals(1, shown[1]);
    }

    @Test
    public void unreadableReplyReachesOnParseError() throws Exception {
        // A separate HttpServer on an ephemeral port (port 0) answers every path with the same
        // fixed reply.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", exchange -> {
            byte[] reply = "<soap:Envelope><soap:Body><CkHyhResponse><CkHyhResult>busy</CkHyhResult></CkHyhResponse></soap:Body></soap:Envelope>"
                    .getBytes("UTF-8");
            // The reply is a normal HTTP 200, so the request itself succeeds, but its result
            // cannot be read as list data; the presenter then shows JSON_ERR instead of a network
            // error.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        plain.start();
        // Points every SOAP call for the rest of this test at the plain server.
        AppHelper.serviceUrl = "http://127.0.0.1:" + plain.getAddress().getPort() + "/Service.asmx";
        CompletableFuture<String> shown = new CompletableFuture<>();
        // Only getInput, showList and showError matter here; the other FormView callbacks are left
        // empty.
        new CheKuListPresenter(activity, new FormView() {
            public String getInput() {
                return "13800000002";
            }
            public void showList(ArrayList<CheKuBean> list, int count) {
                shown.complete("list " + count);
            }
            public void showError(String text, int status) {
                shown.complete(text);
            }
            public void showResult(boolean succ, String msg) {
            }
            public void hideLoadingPanel() {
            }
            public void showEmptyPanel() {
            }
            public void hideEmptyPanel() {
            }
        }).loadCheKuList();
        assertEquals(activity.getString(R.string.JSON_ERR), await(shown));
        plain.stop(0);
    }

    /**
     * Queries published spaces within distance metres of la, lo, with the two trailing filters
     * left empty; a result completes with the list and its message, and network or parse failures
     * complete with the markers error or parse.
     */
    static CompletableFuture<Object[]> nearby(double la, double lo, String distance) {
        CompletableFuture<Object[]> found = new CompletableFuture<>();
        new ChekuApi().queryParkingList("" + la, "" + lo, distance, "", "", new MapCheKuListCallback() {
            public void onListLoaded(ArrayList<Map_CheKuBean> list, String message) {
                found.complete(new Object[] {list, message});
            }
            public void onError() {
                found.complete(new Object[] {"error"});
            }
            public void onParseError() {
                found.complete(new Object[] {"parse"});
            }
        });
        return found;
    }

    @Test
    public void publishedSpaceIsFoundWithinItsDistanceOnly() throws Exception {
        regist("13800000003", "secret");
        CompletableFuture<Object[]> published = new CompletableFuture<>();
        // Publishes space A-01 for the member just registered at 116.3, 39.9, the position the
        // distance queries below measure from.
        new ChekuApi().publishCheku("13800000003", "北京市", "北京市", "海淀区", "A-01", "116.3", "39.9",
                "按时收费", "启用", "08:00", "20:00", "", "", "5", "", "0,1,1,1,1,1,0", "", new CheKuAddCallback() {
                    public void onResult(boolean ok, String message) {
                        published.complete(new Object[] {ok, message});
                    }
                    public void onError() {
                        published.complete(new Object[] {false, "error"});
                    }
                    public void onParseError() {
                        published.complete(new Object[] {false, "parse"});
                    }
                });
        assertEquals(true, await(published)[0]);

        // About 500 m north of the space.
        ArrayList<?> near = (ArrayList<?>) await(nearby(39.9045, 116.3, "1000"))[0];
        // 0.0045 degrees of latitude is about 500 m (0.0045 × 111 km), inside the 1000 m radius,
        // so the one space is found.
        assertEquals(1, near.size());
        assertEquals("A-01", ((Map_CheKuBean) near.get(0)).getCkbh());
        // The same point with a 300 m radius leaves the space out; an empty answer comes back as a
        // null list plus the server's no-data message, not as an empty list.
        Object[] far = await(nearby(39.9045, 116.3, "300"));
        assertNull(far[0]);
        assertEquals("暂无数据", far[1]);
    }

    @Test
    public void storedUserRoundTripsThroughUserinfo() {
        // AppHelper.currentUser is null after setUp, so getUser below must read the user that
        // saveUser stored, and after clearUser, loadUser returns null.
        UserBean user = new UserBean();
        user.setUserid("13800000004");
        user.setPassword("secret");
        user.setDqje("12.50");
        user.setIslogin(1);
        UserDao.saveUser(user, activity);
        assertEquals("12.50", UserDao.loadUser(activity).getDqje());
        assertEquals("13800000004", AppHelper.getUser(activity).getUserid());
        UserDao.clearUser(activity);
        assertNull(UserDao.loadUser(activity));
    }
}
