/*
 * Loads the stored user's withdrawal records: onCreate sets the layout, wires the back image,
 * finds the list, and calls the static UserDao.loadWithdrawRecords with only the user id.
 * WithdrawRecordCallback and RecordHandler are both given this activity.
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
 * Withdrawal records of the stored user (TxJl); the query starts as soon as the screen is created.
 */
public class Dqje_TxJl extends Activity {

	ListView listView = null;
	ArrayList<HashMap<String, String>> records = null;
	Handler handler = new RecordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dqje_txjl);
		findViewById(R.id.backImgView).setOnClickListener(new TxJlCloseListener(this));
		listView = (ListView) findViewById(R.id.dqje_txjl_listview);
		UserDao.loadWithdrawRecords(AppHelper.getUser(getApplicationContext()).getUserid(),
				new WithdrawRecordCallback(this));
	}
}
