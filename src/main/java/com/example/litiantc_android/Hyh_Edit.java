/*
 * Member edit screen: onCreate fills the id label and the password, contact and phone fields from
 * the stored user. It then wires save to HyhEditSaveListener and cancel to HyhEditCancelListener.
 * HyhEditHandler and userDao are held as fields of the activity.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.UserDao;

/**
 * Edits the member's contact name and phone; saved on the server (Hy_Edit) and locally, and the
 * new values go back to My page with result 1.
 */
public class Hyh_Edit extends Activity {

	Handler handler = new HyhEditHandler(this);
	UserDao userDao = new UserDao();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hyh_edit);
		// getUser must return a stored user here; the id goes into a plain TextView and cannot be
		// edited, unlike the three EditText fields.
		UserBean user = AppHelper.getUser(getApplicationContext());
		((TextView) findViewById(R.id.txt_hyh)).setText(user.getUserid());
		((EditText) findViewById(R.id.txt_psw)).setText(user.getPassword());
		((EditText) findViewById(R.id.txt_lxr)).setText(user.getLxr());
		((EditText) findViewById(R.id.txt_lxdh)).setText(user.getLxdh());
		findViewById(R.id.hyh_edit_save).setOnClickListener(new HyhEditSaveListener(this));
		findViewById(R.id.hyh_edit_cancel).setOnClickListener(new HyhEditCancelListener(this));
	}
}
