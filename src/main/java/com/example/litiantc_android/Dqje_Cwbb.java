/*
 * Loads the stored user's finance records for display: onCreate sets the layout, wires the back
 * image to CwbbCloseListener, finds the list, and only then starts UserDao.loadFinanceRecords with
 * a ListLoadCallback that is given this activity.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.example.litiantc_android.webservice.UserDao;

/**
 * Account statement: every money record of the stored user (MyCzjl with an empty cwlx); the
 * query starts as soon as the screen is created.
 */
public class Dqje_Cwbb extends Activity {

	ListView listView = null;
	/**
	 * Created along with the activity on the main thread, so anything posted to it runs there.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dqje_cwbb);
		findViewById(R.id.backImgView).setOnClickListener(new CwbbCloseListener(this));
		listView = (ListView) findViewById(R.id.dqje_cwbb_listview);
		new UserDao().loadFinanceRecords(AppHelper.getUser(getApplicationContext()),
				new ListLoadCallback(this));
	}
}
