/*
 * Handles messages for Hyh_Edit on the looper of the thread that created it, branching on
 * msg.what. Code 100 copies the on-screen userid, password, lxr and lxdh into the stored user,
 * returns lxr, lxdh and yhk to the caller with result code 1, and closes the screen. Code 101 only
 * shows a save-failure toast, and 200 shows the text carried under the msg key of the message
 * bundle. Other codes are ignored.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class HyhEditHandler extends Handler {
	final Hyh_Edit activity;

	HyhEditHandler(Hyh_Edit activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
			// Every setter here acts on whatever AppHelper.getUser returns, so this case requires
			// a stored user to exist.
			AppHelper.getUser(activity.getApplicationContext()).setUserid(
					((TextView) activity.findViewById(R.id.txt_hyh)).getText()
							.toString());
			AppHelper
					.getUser(activity.getApplicationContext())
					.setPassword(
							((EditText) activity.findViewById(R.id.txt_psw))
									.getText().toString());

			AppHelper.getUser(activity.getApplicationContext()).setLxr(
					((EditText) activity.findViewById(R.id.txt_lxr)).getText()
							.toString());
			AppHelper.getUser(activity.getApplicationContext()).setLxdh(
					((EditText) activity.findViewById(R.id.txt_lxdh)).getText()
							.toString());

			Intent intent = new Intent();
			intent.putExtra(
					"lxr",
					((EditText) activity.findViewById(R.id.txt_lxr)).getText()
							.toString());
			intent.putExtra(
					"lxdh",
					((EditText) activity.findViewById(R.id.txt_lxdh)).getText()
							.toString());
			intent.putExtra("yhk", AppHelper.getUser(activity
					.getApplicationContext()).getYhk());

			activity.setResult(1, intent);
			activity.finish();

			break;
		case 101:
			Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
			break;
		case 200:
			Bundle data = msg.getData();
			String text = data.getString("msg");
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
