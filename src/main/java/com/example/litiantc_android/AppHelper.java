/*
 * Keeps the app's settings and the signed-in user in static fields, and gathers helpers that many
 * screens call. Network replies flow through it in two steps: callSoap posts a request and returns
 * the reply text, then a parse method turns that text, a JSON array, into beans or into maps of
 * field to text. currentUser is shared by every caller and read from storage only once. The other
 * helpers compute distances, convert weekday flags, select spinner items and, in fetchCardInfo,
 * make a blocking HTTP request.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.example.litiantc_android.bean.CheKuBean;
import com.example.litiantc_android.bean.CheKuShouRuBean;
import com.example.litiantc_android.bean.DingDanBean;
import com.example.litiantc_android.bean.MyShouRuBean;
import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.UserDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The app's settings, the signed-in user and the helpers the screens and web-service tasks share.
 */
public class AppHelper {

	/** Namespace of the web service's methods. */
	public static String namespace = "http://tempuri.org/";
	/** Address the SOAP requests are posted to: this machine unless set otherwise. */
	public static String serviceUrl = "http://127.0.0.1:8080/Service.asmx";
	/** Where the server's files (the app update, carousel images) and the card lookup are fetched from. */
	public static String fileBaseUrl = "http://127.0.0.1:8080/";
	public static String apkFileName = "litiantc.apk";
	/** Key the SMS-code method is called with; not set in this build. */
	public static String smsServiceKey = "";

	/** The signed-in user, loaded from userinfo on first use. */
	public static UserBean currentUser = null;
	/** versionCode and versionName of the installed app. */
	public static int appVersionCode = 0;
	public static String appVersionName = null;

	/**
	 * Loads once and then returns the same object, so changes made to it are seen by every screen.
	 * If loadUser gives null, the next call tries again.
	 */
	public static UserBean getUser(Context context) {
		if (currentUser == null) {
			currentUser = UserDao.loadUser(context);
		}
		return currentUser;
	}

	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	/** Posts the request to the service and returns the method's result text. */
	public static String callSoap(SoapObject request, String method)
			throws IOException, XmlPullParserException {
		// dotNet makes ksoap2 build the envelope the way .NET web services expect, and the SOAP
		// action is namespace plus method, e.g. namespace followed by "CkDetail". The call blocks,
		// so it must run off the main thread.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		new HttpTransportSE(serviceUrl).call(namespace + method, envelope);
		// The reply's value is returned as text, which callers parse as a JSON array.
		return envelope.getResponse().toString();
	}

	/**
	 * optString turns every missing key into an empty string rather than an error; islogin is
	 * always set to 1.
	 */
	public static UserBean parseUser(JSONObject json) {
		UserBean user = new UserBean();
		user.setUserid(json.optString("hyh"));
		user.setPassword(json.optString("pwd"));
		user.setLxr(json.optString("lxr"));
		user.setLxdh(json.optString("lxdh"));
		user.setJrsj(json.optString("jrsj"));
		user.setDqsj(json.optString("dqsj"));
		user.setDqje(json.optString("dqje"));
		user.setCph(json.optString("cph"));
		user.setYhk(json.optString("yhk"));
		user.setKhh(json.optString("khh"));
		user.setAppVer(json.optString("appVer"));
		user.setIslogin(1);
		return user;
	}

	public static CheKuBean parseSingleCheKu(String result) throws JSONException {
		// Only the first row is read; an empty array throws JSONException.
		return toCheKu(new JSONArray(result).getJSONObject(0));
	}

	public static ArrayList<CheKuBean> parseCheKuList(String result) throws JSONException {
		JSONArray rows = new JSONArray(result);
		ArrayList<CheKuBean> list = new ArrayList<>();
		for (int i = 0; i < rows.length(); i++) {
			list.add(toCheKu(rows.getJSONObject(i)));
		}
		return list;
	}

	private static CheKuBean toCheKu(JSONObject row) {
		CheKuBean bean = new CheKuBean();
		// A missing or non-numeric id becomes -1, and every other missing field becomes an empty
		// string. xq2, the weekday text, is stored as Xq_select.
		bean.setCheKuId(row.optInt("id", -1));
		bean.setCheKuUserId(row.optString("hyh"));
		bean.setSf(row.optString("sf"));
		bean.setCs(row.optString("cs"));
		bean.setXq(row.optString("xq"));
		bean.setCkbh(row.optString("ckbh"));
		bean.setLo(row.optString("lo"));
		bean.setLa(row.optString("la"));
		bean.setCzfs(row.optString("czfs"));
		bean.setCzsj1(row.optString("czsj1"));
		bean.setCzsj2(row.optString("czsj2"));
		bean.setCzsj3(row.optString("czsj3"));
		bean.setCzsj4(row.optString("czsj4"));
		bean.setCklx(row.optString("cklx"));
		bean.setSjxj(row.optString("sjxj"));
		bean.setDsdx(row.optString("dsdx"));
		bean.setJg(row.optString("jg"));
		bean.setBz(row.optString("bz"));
		bean.setZt(row.optString("zt"));
		bean.setAdddate(row.optString("adddate"));
		bean.setXq_select(row.optString("xq2"));
		return bean;
	}

	/**
	 * Rows become DingDanBean objects one to one and in order; a missing id becomes -1.
	 */
	public static ArrayList<DingDanBean> parseOrderList(String result) throws JSONException {
		JSONArray rows = new JSONArray(result);
		ArrayList<DingDanBean> list = new ArrayList<>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			DingDanBean order = new DingDanBean();
			order.setDdId(row.optInt("id", -1));
			order.setUserId(row.optString("hyx"));
			order.setCk_Id(row.optString("ck_id"));
			order.setDdsj(row.optString("ddsj"));
			order.setLksj(row.optString("lksj"));
			order.setDdje(row.optString("ddje"));
			order.setDdh(row.optString("ddh"));
			order.setDdbz(row.optString("ddbz"));
			order.setCheKuLa(row.optString("la"));
			order.setCheKuLo(row.optString("lo"));
			order.setDsdx(row.optString("dsdx"));
			order.setCkbh(row.optString("ckbh"));
			order.setShengFen(row.optString("sf"));
			order.setChengShi(row.optString("cs"));
			order.setXq(row.optString("xq"));
			list.add(order);
		}
		return list;
	}

	public static ArrayList<MyShouRuBean> parseMyShouRuList(String result) throws JSONException {
		JSONArray rows = new JSONArray(result);
		ArrayList<MyShouRuBean> list = new ArrayList<>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			MyShouRuBean income = new MyShouRuBean();
			income.setCheKuShouRuId(row.optInt("id", -1));
			income.setDingDan_Id(row.optString("dd_id"));
			income.setCheKuId(row.optString("ck_id"));
			income.setCwlx(row.optString("cwlx"));
			income.setUserId(row.optString("hyx"));
			income.setFuKuanFangShi(row.optString("fkfs"));
			income.setYhk(row.optString("yhk"));
			// A missing or non-numeric amount becomes 0.
			income.setFuKuanJinEr(row.optDouble("fkje", 0));
			income.setFksj(row.optString("fksj"));
			income.setKjsh(row.optString("kjsh"));
			income.setCnsh(row.optString("cnsh"));
			income.setJlsh(row.optString("jlsh"));
			income.setBz(row.optString("bz"));
			income.setName(row.optString("name"));
			list.add(income);
		}
		return list;
	}

	/**
	 * Reads the same keys into CheKuShouRuBean that parseMyShouRuList reads into MyShouRuBean.
	 */
	public static ArrayList<CheKuShouRuBean> parseCheKuShouRuList(String result) throws JSONException {
		JSONArray rows = new JSONArray(result);
		ArrayList<CheKuShouRuBean> list = new ArrayList<>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			CheKuShouRuBean income = new CheKuShouRuBean();
			income.setCheKuShouRuId(row.optInt("id", -1));
			income.setDingDan_Id(row.optString("dd_id"));
			income.setCheKuId(row.optString("ck_id"));
			income.setCwlx(row.optString("cwlx"));
			income.setUserId(row.optString("hyx"));
			income.setFuKuanFangShi(row.optString("fkfs"));
			income.setYhk(row.optString("yhk"));
			income.setFuKuanJinEr(row.optDouble("fkje", 0));
			income.setFksj(row.optString("fksj"));
			income.setKjsh(row.optString("kjsh"));
			income.setCnsh(row.optString("cnsh"));
			income.setJlsh(row.optString("jlsh"));
			income.setBz(row.optString("bz"));
			income.setName(row.optString("name"));
			list.add(income);
		}
		return list;
	}

	/** Each row of the reply as a map of its fields. */
	private static ArrayList<HashMap<String, String>> parseRows(String result) throws JSONException {
		JSONArray rows = new JSONArray(result);
		ArrayList<HashMap<String, String>> list = new ArrayList<>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			HashMap<String, String> map = new HashMap<>();
			for (Iterator<String> keys = row.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, row.getString(key));
			}
			list.add(map);
		}
		return list;
	}

	/**
	 * The four list parsers below all delegate to parseRows and differ only in name.
	 */
	public static ArrayList<HashMap<String, String>> parseRecordList(String result) throws JSONException {
		return parseRows(result);
	}

	public static ArrayList<HashMap<String, String>> parseRechargeList(String result) throws JSONException {
		return parseRows(result);
	}

	public static ArrayList<HashMap<String, String>> parseAuditList(String result) throws JSONException {
		return parseRows(result);
	}

	public static ArrayList<HashMap<String, String>> parseMessageList(String result) throws JSONException {
		return parseRows(result);
	}

	/**
	 * Each place suggestion as a map of key, city, district, la and lo; suggestions without a
	 * point are left out, since choosing one moves the map there. Null when no list is given.
	 */
	public static ArrayList<HashMap<String, String>> toSuggestionList(List<SuggestionInfo> suggestions) {
		// A null list gives null, not an empty list, so a missing answer stays distinct from one
		// with no usable places.
		if (suggestions == null) {
			return null;
		}
		ArrayList<HashMap<String, String>> list = new ArrayList<>();
		for (SuggestionInfo info : suggestions) {
			if (info == null || info.pt == null) {
				continue;
			}
			HashMap<String, String> map = new HashMap<>();
			map.put("key", info.key);
			map.put("city", info.city);
			map.put("district", info.district);
			map.put("la", String.valueOf(info.pt.latitude));
			map.put("lo", String.valueOf(info.pt.longitude));
			list.add(map);
		}
		return list;
	}

	/** Distance in metres between two points on the earth. */
	public static double calcDistance(double la1, double lo1, double la2, double lo2) {
		// Haversine form on a sphere of radius 6378137 m: a and b are the sines of half the
		// latitude and longitude differences. Example: two equator points one degree of longitude
		// apart give a = 0, b = sin(0.5°) ≈ 0.0087265, and 2 × 6378137 × asin(0.0087265) ≈ 111319
		// m.
		double r1 = Math.toRadians(la1);
		double r2 = Math.toRadians(la2);
		double a = Math.sin((r1 - r2) / 2);
		double b = Math.sin(Math.toRadians(lo1 - lo2) / 2);
		return 2 * 6378137.0 * Math.asin(Math.sqrt(a * a + Math.cos(r1) * Math.cos(r2) * b * b));
	}

	/** The weekday flags as "0,1,1,1,1,1,0", Sunday first; parseWeekdays reads it back. */
	public static String joinInts(int[] values) {
		// A comma goes only between values, so an empty array gives "" and a single value gives
		// just that value.
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			text.append(i == 0 ? "" : ",").append(values[i]);
		}
		return text.toString();
	}

	/**
	 * Always returns seven slots. Null text, missing parts and anything but "1" (after trimming)
	 * count as 0, and parts past the seventh are ignored. Example: "1, 0,1" gives 1,0,1,0,0,0,0.
	 */
	public static int[] parseWeekdays(String text) {
		int[] days = new int[7];
		String[] parts = text == null ? new String[0] : text.split(",");
		for (int i = 0; i < parts.length && i < days.length; i++) {
			days[i] = "1".equals(parts[i].trim()) ? 1 : 0;
		}
		return days;
	}

	/** Selects the spinner item whose text is value. */
	public static void setSpinnerSelection(Spinner spinner, String value) {
		// Stops at the first item whose String.valueOf text equals value; when nothing matches,
		// the selection stays as it was.
		SpinnerAdapter adapter = spinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (String.valueOf(adapter.getItem(i)).equals(value)) {
				spinner.setSelection(i, true);
				return;
			}
		}
	}

	/** The bank and card type of a card number, as the server's card service answers; null when it cannot be reached. */
	public static String fetchCardInfo(String cardNo) {
		// Blocking GET of fileBaseUrl + "CardInfo?cardNo=" with the number URL-encoded; the whole
		// body is read and decoded as UTF-8.
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(fileBaseUrl + "CardInfo?cardNo="
					+ URLEncoder.encode(cardNo, "UTF-8")).openConnection();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the body, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
