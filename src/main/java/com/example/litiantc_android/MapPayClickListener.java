/*
 * Pay button on Map_Main with two guards: a marker must be selected, then a user must be stored.
 * Passing both starts WXPayEntryActivity under request code 2 with the selected parking bean and a
 * ddtype of ckdd. A missing user opens Login_Main under request code 1 instead.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.example.litiantc_android.bean.Map_CheKuBean;
import com.example.litiantc_android.wxapi.WXPayEntryActivity;

class MapPayClickListener implements OnClickListener {
	final Map_Main activity;

	MapPayClickListener(Map_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedMarker == null) {
			AppHelper
					.showToast(
							activity.getApplicationContext(),
							"请选择车库", Toast.LENGTH_SHORT);
		} else {
			if (AppHelper.getUser(activity.getApplicationContext()) == null) {
				AppHelper.showToast(activity.getApplicationContext(),
						"请先登录", Toast.LENGTH_SHORT);

				Intent loginIntent = new Intent(activity,
						Login_Main.class);
				activity.startActivityForResult(loginIntent, 1);
			} else {
				Intent intent = new Intent(activity,
						WXPayEntryActivity.class);
				
				// The bean is read back from the selected marker's info entry, the same entry
				// MapMarkerClickListener reads. The receiving screen must use this exact extra key
				// string to get it.
				intent.putExtra("881172941", (Map_CheKuBean) activity.selectedMarker
						.getExtraInfo().getParcelable("info"));
				intent.putExtra("ddtype", "ckdd");
				activity.startActivityForResult(intent, 2);
			}
		}

	}

}
