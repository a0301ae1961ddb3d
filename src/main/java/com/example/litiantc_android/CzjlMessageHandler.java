/*
 * Applies CzjlLoadTask's result codes to the recharge-record screen. Code 200 toasts the bundled
 * "msg". Code 4 shows the no-records panel and hides the loading panel. Code 1 hides the loading
 * panel and binds activity.dataList to the list.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

class CzjlMessageHandler extends Handler {
	final Dqje_Czjl activity;

	CzjlMessageHandler(Dqje_Czjl activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 200:
			Bundle data = msg.getData();
			Toast.makeText(activity, data.getString("msg"), Toast.LENGTH_SHORT)
					.show();
			break;
		case 4:// 没有任何消息
			activity.findViewById(R.id.dqje_czjl_not_info_lin).setVisibility(
					View.VISIBLE);
			((LinearLayout) activity.findViewById(R.id.dqje_czjl_lood_lin))
					.setVisibility(View.GONE);
			break;

		case 1:
			// from and to are paired by index: dd_id fills the order id view, fksj the time, fkfs
			// the method and fkje the amount, in rows inflated from czjl_item.
			int[] to = { R.id.dqje_czjl_ddid, R.id.dqje_czjl_czsj,
					R.id.dqje_czjl_czfs, R.id.dqje_czjl_czje };
			String[] from = { "dd_id", "fksj", "fkfs", "fkje" };
			SimpleAdapter listItemAdapter = new SimpleAdapter(
					activity.getApplicationContext(), activity.dataList,
					R.layout.czjl_item, from, to);
			((LinearLayout) activity.findViewById(R.id.dqje_czjl_lood_lin))
					.setVisibility(View.GONE);
			activity.listView.setAdapter(listItemAdapter);
			break;
		}

	}

}
