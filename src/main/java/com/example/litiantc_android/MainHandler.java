/*
 * Handles login-related messages for the main screen. Code 100 carries the user JSON: its fields
 * are copied onto the current user, the screen is refreshed and the values are saved to the
 * UserInfo preferences. Code 200 only shows the bundled message as a toast. Code 101 shows the
 * message, marks the saved login as false, clears the cached user and refreshes the screen.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class MainHandler extends Handler {
	final My_Main mainActivity;

	MainHandler(My_Main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			// 登陆成功，解析JSON数据
			try {
				// msg.obj must be a JSONObject. Any missing key throws JSONException, which skips
				// the rest of this case, so nothing is copied or saved.
				JSONObject ret = (JSONObject) msg.obj;
				String lxr = ret.getString("lxr");
				String lxdh = ret.getString("lxdh");
				String dqje = ret.getString("dqje");
				String hyh = ret.getString("hyh");
				String pwd = ret.getString("pwd");
				String cph = ret.getString("cph");
				String yhk = ret.getString("yhk");
				// 写入当前用户
				AppHelper.getUser(mainActivity.getApplicationContext()).setUserid(hyh);
				AppHelper.getUser(mainActivity.getApplicationContext()).setPassword(
						pwd);
				AppHelper.getUser(mainActivity.getApplicationContext()).setDqje(dqje);
				AppHelper.getUser(mainActivity.getApplicationContext()).setLxr(lxr);
				AppHelper.getUser(mainActivity.getApplicationContext())
						.setLxdh(lxdh);
				AppHelper.getUser(mainActivity.getApplicationContext()).setYhk(yhk);
				AppHelper.getUser(mainActivity.getApplicationContext()).setCph(cph);
				// getString returns a JSON null as the text "null", so the user then shows a
				// balance of 0.00 and the plate 空 (empty) instead.
				if (dqje.equals("null")) {
					AppHelper.getUser(mainActivity.getApplicationContext()).setDqje(
							"0.00");
				}
				if (cph.equals("null")) {
					AppHelper.getUser(mainActivity.getApplicationContext()).setCph("空");
				}
				mainActivity.refreshUserInfo(false);
				SharedPreferences userInfo = mainActivity
						.getSharedPreferences("UserInfo",
								Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = userInfo.edit();
				// The preferences get the raw JSON strings, so a null balance is stored as "null"
				// rather than "0.00", and yhk is not saved.
				editor.putString("UserId", hyh);
				editor.putString("UserPs", pwd);
				editor.putString("dqje", dqje);
				editor.putString("lxdh", lxdh);
				editor.putString("cph", cph);
				editor.putString("lxr", lxr);
				editor.putBoolean("isLogin", true);
				// commit writes synchronously before the handler returns.
				editor.commit();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 200:
			Bundle data = msg.getData();
			mainActivity.toast.makeText(mainActivity, data.getString("msg"),
					mainActivity.toast.LENGTH_SHORT).show();
			break;
		case 101:
			String text = msg.getData().getString("msg");
			mainActivity.toast.makeText(mainActivity, text,
					mainActivity.toast.LENGTH_SHORT).show();
			SharedPreferences userInfo = mainActivity.getSharedPreferences(
					"UserInfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = userInfo.edit();
			editor.putBoolean("isLogin", false);
			editor.commit();
			AppHelper.currentUser = null;
			mainActivity.refreshUserInfo(false);
			break;
		}
	}
}
