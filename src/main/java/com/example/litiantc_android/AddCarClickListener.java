/*
 * Click handler for My_Order that opens the add-garage screen and waits for its result.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class AddCarClickListener implements View.OnClickListener {
	final My_Order orderActivity;

	AddCarClickListener(My_Order orderActivity) {
		this.orderActivity = orderActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// 显示添加车库界面
		intent.setClass(orderActivity, AddCar_Main.class);
		// Request code 0 tags this result when it returns to My_Order.
		orderActivity.startActivityForResult(intent, 0);
	}
}
