/*
 * Dialog button for My_DingDan that closes the dialog and turns on web navigation support in the
 * map SDK.
 */
package com.example.litiantc_android;

import android.content.DialogInterface;

import com.baidu.mapapi.navi.BaiduMapNavigation;

class WebNaviDialogClick implements DialogInterface.OnClickListener {
	final My_DingDan dingDan;

	WebNaviDialogClick(My_DingDan dingDan) {
		this.dingDan = dingDan;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BaiduMapNavigation.setSupportWebNavi(true);
	}
}
