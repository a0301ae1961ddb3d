/*
 * Loads the stored user's recharge records: onCreate sets the layout, wires the back image to
 * CzjlCloseListener, finds the list, and then calls UserDao.loadRechargeRecords with a
 * RecordCallback that holds this activity.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.example.litiantc_android.webservice.UserDao;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Recharge records of the stored user (MyCzjl with cwlx 充值); the query starts as soon as the
 * screen is created.
 */
public class Dqje_Czjl extends Activity {

	ListView listView = null;
	ArrayList<HashMap<String, String>> dataList = null;
	/**
	 * CzjlMessageHandler gets this activity, so it can reach listView and dataList directly.
	 */
	Handler handler = new CzjlMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dqje_czjl);
		findViewById(R.id.backImgView).setOnClickListener(new CzjlCloseListener(this));
		listView = (ListView) findViewById(R.id.dqje_czjl_listview);
		new UserDao().loadRechargeRecords(AppHelper.getUser(getApplicationContext()),
				new RecordCallback(this));
	}
}
