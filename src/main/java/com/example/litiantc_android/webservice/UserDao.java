/*
 * Keeps the signed-in user in the local userinfo table and starts remote user operations in the
 * background. The static saveUser, loadUser and clearUser open a fresh DatabaseHelper on the
 * caller's thread and close it before returning. saveUser clears the table first, so it normally
 * holds one row. Every other method starts one new thread per call with a task; some pass this as
 * owner, others are static and pass none. Their results arrive only through the callback given.
 */
package com.example.litiantc_android.webservice;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.litiantc_android.bean.UserBean;

public class UserDao {

	/**
	 * Returns null when the table has no rows; otherwise a new bean is filled on every pass, and
	 * the returned one comes from the last pass. Columns are looked up by name, so the names must
	 * match the create statement in DatabaseHelper.
	 */
	public static UserBean loadUser(Context context) {
		DatabaseHelper helper = new DatabaseHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("userinfo", null, null, null, null, null, null);
		UserBean user = null;
		if (cursor.moveToFirst()) {
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.move(i);
				String userid = cursor.getString(cursor
						.getColumnIndex("userid"));
				String password = cursor.getString(cursor
						.getColumnIndex("password"));
				String lxr = cursor.getString(cursor.getColumnIndex("lxr"));
				String lxdh = cursor.getString(cursor.getColumnIndex("lxdh"));
				String jrsj = cursor.getString(cursor.getColumnIndex("jrsj"));
				String dqsj = cursor.getString(cursor.getColumnIndex("dqsj"));
				String dqje = cursor.getString(cursor.getColumnIndex("dqje"));
				String cph = cursor.getString(cursor.getColumnIndex("cph"));
				String yhk = cursor.getString(cursor.getColumnIndex("yhk"));
				String tuisonguserid = cursor.getString(cursor
						.getColumnIndex("tuisonguserid"));
				String channelld = cursor.getString(cursor
						.getColumnIndex("channelld"));
				String appver = cursor.getString(cursor
						.getColumnIndex("appVer"));
				String khh = cursor.getString(cursor.getColumnIndex("khh"));
				int islogin = cursor.getInt(cursor.getColumnIndex("islogin"));
				user = new UserBean();
				user.setUserid(userid);
				user.setPassword(password);
				user.setLxr(lxr);
				user.setLxdh(lxdh);
				user.setDqje(dqje);
				user.setJrsj(jrsj);
				user.setDqsj(dqsj);
				user.setCph(cph);
				user.setYhk(yhk);
				user.setKhh(khh);
				user.setTuisonguserId(tuisonguserid);
				user.setChannelld(channelld);
				user.setAppVer(appver);
				user.setIslogin(islogin);
			}
		}
		// Closing both the cursor and the helper here means each call reopens the database.
		cursor.close();
		helper.close();
		return user;
	}

	public void loadIncomeList(String userId, IncomeListCallback callback) {
		new Thread(new IncomeListTask(this, userId, callback)).start();
	}

	public void loadRechargeRecords(UserBean user, RechargeListCallback callback) {
		new Thread(new RechargeRecordTask(this, user, callback)).start();
	}

	public void loadFinanceRecords(UserBean user, RechargeListCallback callback) {
		new Thread(new FinanceRecordTask(this, user, callback)).start();
	}

	public static void loadWithdrawRecords(String userId, MapListCallback callback) {
		new Thread(new WithdrawRecordQueryTask(userId, callback)).start();
	}

	public void loadOrders(String userId, OrderListCallback callback) {
		new Thread(new OrderListTask(this, userId, callback)).start();
	}

	public static void addRecharge(String userId, String amount, String orderNo,
										String payType, RechargeAddCallback callback) {
		new Thread(new RechargeAddTask(userId, amount, orderNo, payType, callback)).start();
	}

	/**
	 * orderNo and remark are handed to OrderAddTask in the reverse of this method's parameter
	 * order, as remark then orderNo.
	 */
	public static void submitOrder(String userId, String parkingId, String amount, String orderNo, String remark, String payType, String leaveTime, OrderAddCallback callback) {
		new Thread(new OrderAddTask(userId, parkingId, amount, remark, orderNo, payType, leaveTime, callback)).start();
	}

	public static boolean saveUser(UserBean user, Context context) {
		DatabaseHelper helper = new DatabaseHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// Deleting before inserting leaves this user as the only row, so loadUser then finds just
		// this row.
		db.execSQL("delete from userinfo");
		ContentValues cv = new ContentValues();
		cv.put("userid", user.getUserid());
		cv.put("password", user.getPassword());
		cv.put("lxr", user.getLxr());
		cv.put("lxdh", user.getLxdh());
		cv.put("jrsj", user.getJrsj());
		cv.put("dqsj", user.getDqsj());
		cv.put("dqje", user.getDqje());
		cv.put("cph", user.getCph());
		cv.put("yhk", user.getYhk());
		cv.put("tuisonguserid", user.getTuisonguserId());
		cv.put("channelld", user.getChannelld());
		cv.put("appVer", user.getAppVer());
		cv.put("islogin", user.getIslogin());
		cv.put("khh", user.getKhh());
		db.insert("userinfo", null, cv);
		helper.close();
		// Always true; the row id returned by insert is not checked.
		return true;
	}

	public static void saveUserRemote(UserBean user, String verificationCode, UserEditCallback callback) {
		new Thread(new UserEditTask(user, verificationCode, callback)).start();
	}

	/**
	 * The return value is always false; the login outcome arrives only through the callback.
	 */
	public static boolean loginWithMessage(String mobile, String password, LoginWithMessageCallback callback) {
		new Thread(new LoginWithMessageTask(mobile, password, callback)).start();
		return false;
	}

	public void login(String name, String password, LoginCallback callback) {
		new Thread(new LoginTask(this, name, password, callback)).start();
	}

	public void loadPushMessages(String userId, String date, PushListCallback callback) {
		new Thread(new PushListTask(this, userId, date, callback)).start();
	}

	/**
	 * AddWithdrawTask calls the callback from the new thread, not from the caller's thread.
	 */
	public void addWithdraw(String userId, String amount, String orderNo, String bankCard, GenericResultCallback callback) {
		new Thread(new AddWithdrawTask(this, userId, amount, orderNo, bankCard, callback)).start();
	}

	public static boolean clearUser(Context context) {
		DatabaseHelper helper = new DatabaseHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("delete from userinfo");
		helper.close();
		// Always false, even though the table has been emptied.
		return false;
	}
}
