/*
 * An order-payment screen covering three order kinds, chosen by the "ddtype" extra: "ckdd" books a
 * garage slot, "zxcz" tops up the account and "ptdd" pays a given amount. onCreate fills the
 * layout for the chosen kind, generates the order number ddh and wires the three payment-method
 * buttons. It also registers with the WeChat SDK, so pay results come back through onNewIntent and
 * onResp. A successful payment leads to submitOrder, which records the order or recharge through
 * UserDao and opens Zf_Succeed. Fields such as ddh, ddje, bz, selectedPayIndex and is_need_zf are
 * written to the saved-state Bundle and read back, and onResume uses is_need_zf to restart the
 * order query.
 */
package com.example.litiantc_android.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.litiantc_android.AppHelper;
import com.example.litiantc_android.DateUtils;
import com.example.litiantc_android.Map_Main;
import com.example.litiantc_android.My_dqye;
import com.example.litiantc_android.R;
import com.example.litiantc_android.WebViewActivity;
import com.example.litiantc_android.Zf_Succeed;
import com.example.litiantc_android.bean.Map_CheKuBean;
import com.example.litiantc_android.myui.LoadingPopupWindow;
import com.example.litiantc_android.d.RsaSigner;
import com.example.litiantc_android.webservice.UserDao;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements IWXAPIEventHandler, so api.handleIntent in onCreate and onNewIntent dispatches WeChat
 * requests and responses to onReq and onResp on this instance.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Only assigned in the "ckdd" branch of onCreate or from saved state; for the other order
     * kinds it stays null, which the logging in onResume, onSaveInstanceState and
     * onRestoreInstanceState checks for.
     */
    Map_CheKuBean cheKuBean;
    IWXAPI api;

    /**
     * Index into ibList, where 0 is the first button added in onCreate, 1 the second and 2 the
     * third; -1 means no method has been chosen yet.
     */
    int selectedPayIndex = -1;

    Toast toast = null;
    ImageButton zfbButton = null, wxButton = null, yeButton = null;

    /**
     * ddh is the merchant order number built by getOutTradeNo; it is sent to both payment requests
     * and to the recharge and order calls.
     */
    String spName = null, spMiaoshu = null,
            ddh = null;
    /**
     * Turned into text by string concatenation wherever it is sent, so 12.5f becomes "12.5" and 3f
     * becomes "3.0".
     */
    float ddje = 0f;
    /**
     * Payment-type label passed to addRecharge and addOrder; submitOrder compares it with "余额支付"
     * to decide whether a server record is written.
     */
    String bz = null;
    String ddtype = null;
    LoadingPopupWindow loadingDialog = null;
    TextView dingdan_detail_lksj_txt = null;
    /**
     * The current time truncated to whole minutes in onCreate; it is the start time of a "ckdd"
     * booking.
     */
    Calendar dnow = null;
    String dingdan_detail_lksj = null;

    /**
     * Built only for hourly billing; each map carries a "number" key, used as the view tag, and a
     * "txt" key, used as the displayed text.
     */
    ArrayList<Map<String, String>> timeSlots = null;

    private ArrayList<ImageButton> ibList = new ArrayList<>();

    /**
     * When true, every onResume starts orderQueryTask; the flag survives recreation through the
     * saved-state Bundle.
     */
    boolean is_need_zf = false;// 是否需要wx支付
    boolean is_zf_suff = false;

    /**
     * Whole seconds since the epoch, truncated, so 1500 ms gives 1.
     */
    final long currentSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    // 随机字符串
    public String randomNonce() {
        // Each of the 32 characters is drawn independently from these 36 symbols, giving 36^32
        // possible strings.
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        int nonceStrLength = 32;
        StringBuffer sb = new StringBuffer();
        Random random = new Random();

        for (int i = 0; i < nonceStrLength; i++) {
            sb.append(base.charAt(random.nextInt(base.length())));
        }
        return sb.toString();
    }

    private String ipToString(int ipAddress) {
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

    /**
     * get ip address
     *
     * @throws SocketException
     */
    public String getLocalIp() throws SocketException {

        String ipaddress = "";
        // Returns the first non-loopback IPv4 address in interface enumeration order, or "" when
        // no interface has one.
        Enumeration<NetworkInterface> en = NetworkInterface
                .getNetworkInterfaces();
        // 遍历所用的网络接口
        while (en.hasMoreElements()) {
            // 得到每一个网络接口绑定的所有ip
            NetworkInterface nif = en.nextElement();
            Enumeration<InetAddress> inet = nif.getInetAddresses();
            // 遍历每一个接口绑定的所有ip
            while (inet.hasMoreElements()) {
                InetAddress ip = inet.nextElement();
                if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                    ipaddress = ip.getHostAddress();
                    return ipaddress;
                }
            }
        }
        return ipaddress;
    }

    /**
     * 获取ip地址
     */
    public String getIpAddress() {

        String ipAddress = "";

        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        // With Wi-Fi enabled the connection info is used as is; otherwise the interfaces are
        // scanned, and a SocketException leaves the result as "".
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipInt = wifiInfo.getIpAddress();
            ipAddress = ipToString(ipInt);
        } else {
            try {
                ipAddress = getLocalIp();
            } catch (SocketException e) {
            }
        }
        return ipAddress;
    }

    /**
     * Each pair becomes an element named after the pair, in list order and with the value inserted
     * verbatim; for example [appid=a, mch_id=b] gives
     * "<xml><appid>a</appid><mch_id>b</mch_id></xml>".
     */
    public String buildXml(List<? extends NameValuePair> params) {
        StringBuffer sb = new StringBuffer();
        sb.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            String name = params.get(i).getName();
            sb.append("<" + name + ">" + params.get(i).getValue() + "</" + name + ">");
        }
        sb.append("</xml>");
        return sb.toString();
    }

    /**
     * 生成签名
     */

    public String buildSign(List<? extends NameValuePair> params, String key) {
        // Joins the pairs as name=value in list order, appends the key and returns the upper-cased
        // MD5Util digest; for example [a=1, b=2] with key k signs "a=1&b=2&key=k", and an empty
        // list signs "&key=k".
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < params.size(); i++) {

            if (i == params.size() - 1) {
                sb.append(params.get(i).getName()).append("=")
                        .append(params.get(i).getValue());
            } else {
                sb.append(params.get(i).getName()).append("=")
                        .append(params.get(i).getValue()).append("&");
            }
        }
        sb.append("&key=" + key);
        return MD5Util.getMessageDigest(sb.toString().getBytes()).toUpperCase();
    }

    /**
     * Appended after the signature in startAlipayPay, outside the signed text.
     */
    public String signTypeParam() {
        return "sign_type=\"RSA\"";
    }

    /**
     * RSA签名
     */

    public String rsaSign(String text) {
        return RsaSigner.sign(text, "");
    }

    /**
     * 支付宝支付业务：商户网站唯一订单号
     */
    public String getOutTradeNo() {
        // The 14-digit timestamp plus two random digits gives a 16-character number, so two orders
        // made in the same second share a number one time in 100.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        String key = "" + format.format(new Date());
        Random r = new Random();
        key = key + r.nextInt(10);
        key = key + r.nextInt(10);
        return key;
    }

    /**
     * Flattens the document into a map from tag name to text; a tag that repeats keeps its last
     * value, and any failure is rethrown unwrapped through sneakyThrow.
     */
    public Map<String, String> parseXml(String content) throws XmlPullParserException, IOException {

        Map<String, String> xml = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            xml = new HashMap<>();
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName returns null for START_DOCUMENT and text events, and those events fall
                // through the switch without using it.
                String nodeName = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            // nextText leaves the parser on the matching END_TAG, so the
                            // parser.next() below moves past the element; a child element inside a
                            // tag would make nextText throw.
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();
            }
            return xml;

        } catch (Throwable e) {
            // sneakyThrow throws inside itself; its RuntimeException return type only lets this
            // line be written as a throw statement.
            throw sneakyThrow(e);
        }
    }

    // 不包装直接抛出解析异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves the method without
        // being declared or wrapped.
        throw (T) thrown;
    }

    private void initState() {

    }

    /**
     * The button is disabled and given the grey background together, so its look matches whether
     * it can be clicked.
     */
    public void setPayEnabled(boolean enabled) {
        if (enabled) {
            findViewById(R.id.ljzf_bt).setEnabled(true);
            findViewById(R.id.ljzf_bt).setBackgroundResource(R.drawable.shape_dingdan_btn_style);
        } else {
            findViewById(R.id.ljzf_bt).setEnabled(false);
            findViewById(R.id.ljzf_bt).setBackgroundResource(R.drawable.shape_btn_style_gary);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);

        Log.e(WXPayEntryActivity.class.getName(), "onNewIntent(Intent intent)");
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("onReq", "arg0");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("onResp", "arg0");
        // Responses of any other type are ignored; loadingDialog must already exist from onCreate,
        // or this dismiss fails.
        if (resp.getType() == 5) {// ConstantsAPI.COMMAND_PAY_BY_WX
            loadingDialog.dismiss();
            // On code 0 the order status is confirmed through orderQueryTask on a background
            // thread instead of being submitted directly; every other code re-enables the pay
            // button so the user can try again, and code 1 also shows a toast.
            switch (resp.errCode) {
                case 0:// 成功
                    Log.e(getClass().getName(), "");
                    new Thread(orderQueryTask).start();

                    break;
                case 1:

                    AppHelper.showToast(this, "", Toast.LENGTH_SHORT);
                    setPayEnabled(true);
                    break;
                case 2:

                    setPayEnabled(true);

                    break;
                default:
                    setPayEnabled(true);
                    break;

            }
        }
    }

    /**
     * Branches on ddtype. "ckdd" records the order unless it was paid from the balance, "zxcz"
     * always records a recharge, and any other type records a recharge unless it was paid from the
     * balance. Every branch opens Zf_Succeed and finishes this activity.
     */
    public void submitOrder() {
        if (ddtype != null && ddtype.equals("ckdd")) {

            if (!bz.equals("余额支付")) {
                addOrder(AppHelper.getUser(getApplicationContext()).getUserid(), "" + cheKuBean.getId(),
                        "" + ddje, ddh, bz);
            }
            Intent it = new Intent(this, Zf_Succeed.class);
            // The order note is read from the view at submit time, so it reflects the latest edit.
            String ddbz = ((TextView) findViewById(R.id.ddbz)).getText().toString();
            it.putExtra("ddtype", "ckdd");
            it.putExtra("ddh", ddh);
            it.putExtra("ddje", "" + ddje);
            it.putExtra("address", cheKuBean.getSf() + cheKuBean.getCs() + cheKuBean.getXq() + "("
                    + cheKuBean.getDsdx() + cheKuBean.getCkbh() + "号)");
            it.putExtra("czfs", cheKuBean.getCzfs());
            it.putExtra("ck_id", cheKuBean.getId() + "");
            it.putExtra("ckbz", cheKuBean.getCkbh());
            // Hourly billing sends both ends formatted as times, daily and monthly billing send
            // them as dates, and any other billing mode sends no czsj extras.
            if (cheKuBean.getCzfs().equals("按时收费")) {
                it.putExtra("czsj1", DateUtils.formatTime(dnow));
                it.putExtra("czsj2", DateUtils.formatTime(DateUtils.parseDateTime(dingdan_detail_lksj)));
            } else if (cheKuBean.getCzfs().equals("按天收费")) {
                it.putExtra("czsj1", DateUtils.formatDate(dnow));
                it.putExtra("czsj2", DateUtils.formatDate(DateUtils.parseDateTime(dingdan_detail_lksj)));
            } else if (cheKuBean.getCzfs().equals("按月收费")) {
                it.putExtra("czsj1", DateUtils.formatDate(dnow));
                it.putExtra("czsj2", DateUtils.formatDate(DateUtils.parseDateTime(dingdan_detail_lksj)));
            }
            it.putExtra("ddbz", ddbz);
            // The owner notification runs on its own thread; Map_Main is finished so that going
            // back from Zf_Succeed does not land on it.
            new Thread(notifyOwnerTask).start();

            setResult(1);

            if (Map_Main.instance != null) {
                Map_Main.instance.finish();
            }
            startActivity(it);

            finish();

        } else if (ddtype != null && ddtype.equals("zxcz")) {

            addRecharge("" + ddje, ddh, bz);

            Intent it = new Intent(this, Zf_Succeed.class);
            String ddbz = ((TextView) findViewById(R.id.ddbz)).getText().toString();

            it.putExtra("ddtype", "zxcz");
            it.putExtra("ddje", "" + ddje);
            it.putExtra("ddh", ddh);
            it.putExtra("ddbz", ddbz);
            it.putExtra("spmc", spName);
            it.putExtra("spms", spMiaoshu);
            it.putExtra("", spMiaoshu);

            if (My_dqye.instance != null) {
                My_dqye.instance.finish();
            }

            // Result code 2 marks a top-up, where the "ckdd" branch uses 1; the My_dqye screen is
            // finished first.
            setResult(2);
            startActivity(it);

            finish();

        } else {
            if (!bz.equals("余额支付")) {// 有零头使用余额支付
                addRecharge("" + ddje, ddh, bz);
            }
            Intent it = new Intent(this, Zf_Succeed.class);
            String ddbz = ((TextView) findViewById(R.id.ddbz)).getText().toString();

            it.putExtra("ddtype", "ptdd");
            it.putExtra("ddje", "" + ddje);
            it.putExtra("ddh", ddh);
            it.putExtra("ddbz", ddbz);
            it.putExtra("spmc", spName);
            startActivity(it);

            finish();
        }

    }

    /**
     * The handler and the three tasks are created once per activity instance, so each new Thread
     * started on one of them runs the same Runnable object.
     */
    Handler handler = new PayResultHandler(this);

    Runnable notifyOwnerTask = new NotifyOwnerTask(this);

    Runnable orderQueryTask = new WechatOrderQueryTask(this);

    Runnable unifiedOrderTask = new UnifiedOrderTask(this);
    private UserDao userDao;

    /**
     * 选中支付方式
     *
     * @param pos 支付方式
     */

    public void setSelectedIndex(int pos) {

        // Choosing the index that is already selected changes nothing; pos must be 0 to 2 and
        // ibList must have been filled by onCreate, or get throws IndexOutOfBoundsException.
        if (selectedPayIndex != -1) {
            if (selectedPayIndex != pos) {
                ibList.get(selectedPayIndex).setImageDrawable(getResources()
                        .getDrawable(R.drawable.select_fase));
                ibList.get(pos).setImageDrawable(getResources().getDrawable(R.drawable.select_true));
                selectedPayIndex = pos;
            }
        } else {
            ibList.get(pos).setImageDrawable(getResources().getDrawable(R.drawable.select_true));
            selectedPayIndex = pos;
        }
    }

    public boolean addRecharge(String je, String ddh, String payType) {
        String userId = AppHelper.getUser(getApplicationContext()).getUserid();
        // The call is asynchronous and its outcome goes to the callback adapter, so the true
        // returned below says nothing about whether the server accepted it.
        userDao.addRecharge(userId, je, ddh, payType, new RechargeAddCallbackAdapter(this));// 余额支付
        return true;

    }

    public boolean addOrder(String userid, String ccbm, String amount, String orderId, String payType) {

        // usetime joins the date part and time part of the chosen leave time with a space, both
        // taken from the same parsed value.
        String usetime = DateUtils.formatDate(DateUtils.parseDateTime(dingdan_detail_lksj)) + " "
                + DateUtils.formatTime(DateUtils.parseDateTime(dingdan_detail_lksj));

        String ddbz = ((TextView) findViewById(R.id.ddbz)).getText().toString();

        userDao.submitOrder(userid, ccbm, amount, orderId, ddbz, payType, usetime,
                new OrderAddCallbackAdapter(this));
        return true;
    }

    public String buildAlipayParams(String subject, String orderDesc, String totalFee) {

        // Builds key="value" pairs joined by &, with ddh as out_trade_no; for example a fee of
        // "9.5" adds &total_fee="9.5", and the values are not URL-encoded here.
        String orderInfo = "partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";

        orderInfo += "&out_trade_no=" + "\"" + ddh + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + orderDesc + "\"";
        orderInfo += "&total_fee=" + "\"" + totalFee + "\"";

        orderInfo += "&notify_url=" +
                "\"" + "http://www.paygate.example/alipay/notify_url.aspx" + "\"";

        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    public void startAlipayPay() {
        if (TextUtils.isEmpty("") || TextUtils.isEmpty("")
                || TextUtils.isEmpty("")) {
            new AlertDialog.Builder(this).setTitle("")
                    .setMessage("\u9700\u8981\u914d\u7f6ePARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("", new FinishActivityListener(this)).show();
            return;
        }

        String info = buildAlipayParams(spName, spMiaoshu, ddje + "");
        String sign = rsaSign(info);

        try {
            // 仅需要对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The signature covers only info, so sign and sign_type are appended after it and are not
        // part of the signed text.
        final String payInfo = info + "&sign=\"" + sign + "\"&" + signTypeParam();
        AlipayPayTask payTask = new AlipayPayTask(this, payInfo);

        // The pay task runs on a new thread, off the UI thread.
        new Thread(payTask).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(WXPayEntryActivity.class.getName(), "onCreate");

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dingdan_detail);

        findViewById(R.id.backImgView).setOnClickListener(new CloseClickListener(this));

        // userDao is created before any branch, since the recharge and order calls depend on it.
        userDao = new UserDao();

        initState();

        Intent it = this.getIntent();
        ddtype = it.getStringExtra("ddtype");
        long nowTimeLong = System.currentTimeMillis();

        Date date = new Date(nowTimeLong);
        // Formatting to minutes and parsing back drops the seconds, so 10:15:42 becomes 10:15.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dnow = DateUtils.parseDateTime(sdf.format(date));

        if (ddtype != null && ddtype.equals("ckdd")) {
            // The "ckdd" branch needs this parcelable extra; every following line reads from the
            // bean.
            cheKuBean = it.getParcelableExtra("881172941");

            spName = cheKuBean.getSf() + cheKuBean.getCs() + cheKuBean.getXq() + "("
                    + cheKuBean.getDsdx() + cheKuBean.getCkbh() + "号)";
            spMiaoshu = "" + cheKuBean.getCzfs() + ""
                    + cheKuBean.getCzsj1() + "-" + cheKuBean.getCzsj2();

            ((TextView) findViewById(R.id.dingdan_detail_dddj)).setText("" + cheKuBean.getJg());
            ((TextView) findViewById(R.id.dingdan_detail_address))
                    .setText(cheKuBean.getSf() + cheKuBean.getCs() + cheKuBean.getXq());
            ((TextView) findViewById(R.id.txt_ckbh)).setText(cheKuBean.getCkbh());
            ((TextView) findViewById(R.id.txt_czfs)).setText(cheKuBean.getCzfs());
            ((TextView) findViewById(R.id.dingdan_detail_maxTCSJ)).setText(cheKuBean.getCzsj2());

            TextView jeText = (TextView) findViewById(R.id.je);
            jeText.addTextChangedListener(new PriceTextWatcher(this));

            dingdan_detail_lksj_txt = (TextView) findViewById(R.id.dingdan_detail_lksj);
            dingdan_detail_lksj_txt.addTextChangedListener(new TimeRangeWatcher(this));

            if (cheKuBean.getCzfs().equals("按时收费")) {


                Calendar nextHour = DateUtils.parseTime(DateUtils.formatTime(dnow));
                nextHour.add(Calendar.HOUR_OF_DAY, 1);

                // The slot list runs from the current time to the garage's closing time czsj2.
                timeSlots = DateUtils.buildDurationList(DateUtils.parseTime(DateUtils
                        .formatTime(dnow)), DateUtils.parseTime(cheKuBean.getCzsj2()));


                // Today's date joined with the closing time gives the moment the garage stops
                // taking bookings today.
                Calendar endTime = DateUtils.parseDateTime(DateUtils.formatDate(dnow) + " "
                        + cheKuBean.getCzsj2());

                DateUtils.formatTime(nextHour);


                // An empty or null slot list means no time is left to book, so the leave-time
                // field is left unset.
                if (timeSlots == null || timeSlots.size() <= 0) {
                    AppHelper.showToast(getApplicationContext(), "当前车库已停用!", Toast.LENGTH_SHORT);
                }



                else if ((endTime.getTimeInMillis() - dnow.getTimeInMillis()) < (1000 * 60 * 60)) {
                    // With less than 3,600,000 ms (one hour) left before closing, the first slot
                    // is the default; for example, 30 minutes before closing gives the first slot,
                    // and otherwise the default is 60 minutes.
                    dingdan_detail_lksj_txt.setTag(timeSlots.get(0).get("number"));
                    dingdan_detail_lksj_txt.setText(timeSlots.get(0).get("txt"));
                } else {
                    dingdan_detail_lksj_txt.setTag("60");
                    dingdan_detail_lksj_txt.setText("1小时");
                }


                ((TextView) findViewById(R.id.dingdan_detail_ckdjdw)).setText("元/时");
                ((TextView) findViewById(R.id.dingdan_detail_startdTCSJ))
                        .setText(DateUtils.formatDateTime(dnow));
            } else if (cheKuBean.getCzfs().equals("按天收费")) {

                // Daily and monthly bookings default the leave date to the day after today.
                Calendar tomorrow = DateUtils.parseDate(DateUtils.formatDate(dnow));
                tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                dingdan_detail_lksj_txt.setText(DateUtils.formatDate(tomorrow));

                ((TextView) findViewById(R.id.dingdan_detail_ckdjdw)).setText("元/天");

                ((TextView) findViewById(R.id.dingdan_detail_startdTCSJ))
                        .setText(DateUtils.formatDateTime(dnow));
                ((TextView) findViewById(R.id.dingdan_detail_endTCSJ)).setText(cheKuBean.getCzsj2()
                        + " 23:59");

            } else if (cheKuBean.getCzfs().equals("按月收费")) {
                Calendar tomorrow = DateUtils.parseDate(DateUtils.formatDate(dnow));
                tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                dingdan_detail_lksj_txt.setText(DateUtils.formatDate(tomorrow));

                ((TextView) findViewById(R.id.dingdan_detail_ckdjdw)).setText("元/月");


                ((TextView) findViewById(R.id.dingdan_detail_startdTCSJ))
                        .setText(DateUtils.formatDateTime(dnow));
                ((TextView) findViewById(R.id.dingdan_detail_startdTCSJ))
                        .setText(DateUtils.formatDateTime(dnow));


                ((TextView) findViewById(R.id.dingdan_detail_endTCSJ)).setText(cheKuBean.getCzsj2()
                        + " 23:59");

            }
            // Only garage bookings get the time picker and the garage section.
            findViewById(R.id.dingdan_detail_selecttime_lin).setOnClickListener(
                    new TimePickClickListener(this));
            findViewById(R.id.dingdan_detail_ckdd).setVisibility(View.VISIBLE);
        } else if (ddtype != null && (ddtype.equals("zxcz") || ddtype.equals("ptdd"))) {

            findViewById(R.id.dingdan_detail_zxcz).setVisibility(View.VISIBLE);

            // Top-ups hide the balance option, and the pay button starts disabled.
            findViewById(R.id.dingdan_detail_re_yezf).setVisibility(View.GONE);

            setPayEnabled(false);

            Button btn = (Button) findViewById(R.id.ljzf_bt);
            btn.setText("");

            spName = AppHelper.getUser(getApplicationContext()).getUserid();
            spMiaoshu = "用户账户在线充值";

            EditText editText = (EditText) findViewById(R.id.onadd_ed_czje);
            editText.addTextChangedListener(new AmountTextWatcher(this));
            // The watcher is attached before setText, so the prefilled "ptdd" amount goes through
            // AmountTextWatcher like a typed one.
            if (ddtype.equals("ptdd")) {
                editText.setText(it.getStringExtra("ddje"));
            }

        } else {
            // A null or unknown ddtype finishes before the buttons, the loading dialog or api are
            // set up.
            AppHelper.showToast(this, "当前交易已完成！", Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // A new number is made on every onCreate; after recreation, onRestoreInstanceState runs
        // later and replaces it with the saved one.
        ddh = getOutTradeNo();// 得到商品订单号

        zfbButton = (ImageButton) findViewById(R.id.zfb_bt);
        wxButton = (ImageButton) findViewById(R.id.wx_bt);
        yeButton = (ImageButton) findViewById(R.id.dingdan_detail_imgbt_yezf);

        zfbButton.setOnClickListener(new SelectAlipayClickListener(this));

        wxButton.setOnClickListener(new SelectWechatClickListener(this));

        yeButton.setOnClickListener(new SelectBalanceClickListener(this));

        findViewById(R.id.dingdan_detail_re_yezf).setOnTouchListener(new SelectBalanceTouchListener(this));
        findViewById(R.id.zfb_re).setOnTouchListener(new SelectAlipayTouchListener(this));
        findViewById(R.id.wx_re).setOnTouchListener(new SelectWechatTouchListener(this));
        findViewById(R.id.ljzf_bt).setOnClickListener(new PayClickListener(this));

        loadingDialog = new LoadingPopupWindow(this);
        loadingDialog.setFocusable(false);

        // The order of these adds fixes the indices used by selectedPayIndex and setSelectedIndex.
        ibList.add(zfbButton);// 支付宝
        ibList.add(wxButton);// 微信
        ibList.add(yeButton);// 余额

        api = WXAPIFactory.createWXAPI(this, "");

        api.registerApp("");
        // handleIntent comes last, so a launch intent carrying a WeChat response reaches onResp
        // only after loadingDialog and the buttons exist.
        api.handleIntent(getIntent(), this);
    }// onCreate

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e(WXPayEntryActivity.class.getName(), "onDestroy");

        // Dismissing a still-showing popup here keeps its window from outliving the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        Log.e(WXPayEntryActivity.class.getName(), "onPostResume()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Log.e(WXPayEntryActivity.class.getName(), "onRestart()");
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so these saved values replace the ones onCreate just set up,
        // including a fresh ddh.
        ddje = savedInstanceState.getFloat("ddje");
        ((TextView) findViewById(R.id.je)).setText("" + ddje);

        bz = savedInstanceState.getString("bz");
        is_need_zf = savedInstanceState.getBoolean("is_need_zf");
        is_zf_suff = savedInstanceState.getBoolean("is_zf_suff");


        String savedLksjText = savedInstanceState.getString("dingdan_detail_lksj_txt");
        // dingdan_detail_lksj_txt exists only for "ckdd", and onSaveInstanceState only stores this
        // key when the view existed, so the null check covers the other order kinds.
        if (savedLksjText != null) {
            dingdan_detail_lksj_txt.setText(savedLksjText);
        }
        Map_CheKuBean savedBean = savedInstanceState.getParcelable("cheKuBean");
        if (savedBean != null)
            cheKuBean = savedBean;
        selectedPayIndex = savedInstanceState.getInt("select_num");
        spMiaoshu = savedInstanceState.getString("spMiaoshu");
        spName = savedInstanceState.getString("spName");

        String savedLksj = savedInstanceState.getString("dingdan_detail_lksj");
        ddh = savedInstanceState.getString("ddh");
        if (savedLksj != null) {

            dingdan_detail_lksj = savedLksj;
        }
        if (cheKuBean != null) {
            Log.e(WXPayEntryActivity.class.getName(), "onRestoreInstanceState:ddh:"
                    + ddh + "-cheku:" + cheKuBean.getXq());
        } else {
            Log.e(WXPayEntryActivity.class.getName(), "onRestoreInstanceState:ddh:"
                    + ddh + "-cheku:");
        }


        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {

        String orderNo = "null";
        if (ddh != null) {
            orderNo = ddh;
        }
        String cheku = "null";
        if (cheKuBean != null) {
            cheku = cheKuBean.getXq();
        }
        Log.e(getClass().getName(), "" + is_need_zf + "" + orderNo + "-cheku:" + cheku);
        // Resuming with the flag set, such as on return from another app, starts another status
        // query each time.
        if (is_need_zf) {
            new Thread(orderQueryTask).start();
        }
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        Log.e(WXPayEntryActivity.class.getName(),
                "onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState)");
        // The keys written here are the ones onRestoreInstanceState reads back.
        outState.putString("ddh", ddh);
        outState.putFloat("ddje", ddje);

        outState.putString("bz", bz);
        outState.putBoolean("is_need_zf", is_need_zf);
        outState.putBoolean("is_zf_suff", is_zf_suff);

        // The view is null outside the "ckdd" flow, so the key is left out there.
        if (dingdan_detail_lksj_txt != null)
            outState.putString("dingdan_detail_lksj_txt", dingdan_detail_lksj_txt.getText().toString());

        outState.putParcelable("cheKuBean", cheKuBean);

        outState.putString("nowTime", DateUtils.formatDateTime(dnow));

        outState.putInt("select_num", selectedPayIndex);
        outState.putString("spMiaoshu", spMiaoshu);
        outState.putString("spName", spName);

        outState.putString("dingdan_detail_lksj", dingdan_detail_lksj);
        super.onSaveInstanceState(outState);
        if (cheKuBean != null) {
            Log.e(WXPayEntryActivity.class.getName(), "onSaveInstanceState  ddh:" + ddh + "cheku:"
                    + cheKuBean.getXq());
        } else {
            Log.e(WXPayEntryActivity.class.getName(), "onSaveInstanceState  ddh:" + ddh + "cheku:");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.e(WXPayEntryActivity.class.getName(), "onStart");
    }

    @Override
    protected void onStop() {


        Log.e(WXPayEntryActivity.class.getName(), "onStop");
        super.onStop();
    }

    /**
     * The public View-parameter signature fits a layout onClick handler; it opens WebViewActivity
     * with a fixed address under the "url" extra.
     */
    public void h5Pay(View v) {
        Intent it = new Intent(this, WebViewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("url", "http://m.meituan.com");
        it.putExtras(bundle);
        startActivity(it);


    }

}
