/*
 * Applies a save reply on the Hyh_Edit handler thread. On success it returns lxr, lxdh and yhk to
 * the caller with result code 1, replaces AppHelper.currentUser with the bean from the reply,
 * saves that user locally and closes the screen. On failure it only shows a toast, and the screen
 * stays open.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.example.litiantc_android.bean.UserBean;

 class SaveResultRunnable implements Runnable {
final 	SaveCallbackHandler callback;
final 	boolean result;
final 	UserBean item;
final   String message;
	SaveResultRunnable(SaveCallbackHandler callback,boolean result,UserBean item , String message){
		this.callback=callback;
		this.result=result;
		this.item=item;
		this.message=message;
	}
	@Override
	public void run() {
		if (result) {
			Intent intent = new Intent();
			intent.putExtra(
					"lxr",
					((EditText) callback.parent.activity.findViewById(R.id.txt_lxr)).getText()
							.toString());
			intent.putExtra(
					"lxdh",
					((EditText) callback.parent.activity.findViewById(R.id.txt_lxdh)).getText()
							.toString());
			// yhk is read before AppHelper.currentUser is replaced, so it reflects what getUser
			// returned before the reply was applied.
			intent.putExtra("yhk", AppHelper.getUser(callback.parent.activity
					.getApplicationContext()).getYhk());
			
			AppHelper.currentUser = item;
			// The local save uses getUser after currentUser has been set from the reply.
			callback.parent.activity.userDao.saveUser(AppHelper
					.getUser(callback.parent.activity.getApplicationContext()),
					callback.parent.activity.getApplicationContext());

			Toast.makeText(callback.parent.activity, message, Toast.LENGTH_SHORT)
					.show();
			
			callback.parent.activity.setResult(1, intent);
			callback.parent.activity.finish();
		} else {
			Toast.makeText(callback.parent.activity,
					 "保存失败", Toast.LENGTH_SHORT).show();
		}
	}
}
