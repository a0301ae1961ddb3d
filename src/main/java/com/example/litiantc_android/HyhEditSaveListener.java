/*
 * Save button for Hyh_Edit. It reads the password, lxr and lxdh fields and builds a fresh UserBean
 * that keeps every other value of the stored user. The bean is sent through userDao.saveUserRemote
 * with an empty second argument, and the reply comes back through SaveCallbackHandler, which posts
 * it to the activity handler.
 */
package com.example.litiantc_android;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.example.litiantc_android.bean.UserBean;

class HyhEditSaveListener implements OnClickListener {
	final Hyh_Edit activity;

	HyhEditSaveListener(Hyh_Edit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView hyhView = (TextView) activity.findViewById(R.id.txt_hyh);
		EditText pswEdit = (EditText) activity.findViewById(R.id.txt_psw);
		EditText lxrEdit = (EditText) activity.findViewById(R.id.txt_lxr);
		EditText lxdhEdit = (EditText) activity.findViewById(R.id.txt_lxdh);
		String hyh = hyhView.getText().toString();
		String psw = pswEdit.getText().toString();
		String lxr = lxrEdit.getText().toString();
		String lxdh = lxdhEdit.getText().toString();
		// 保存用户信息
		UserBean item = new UserBean();
		// The userid is taken from the stored user, not from the txt_hyh view. Every value not
		// edited on this screen is copied across so the saved record keeps it.
		item.setUserid(AppHelper.getUser(activity.getApplicationContext())
				.getUserid());
		item.setPassword(psw);
		item.setLxr(lxr);
		item.setLxdh(lxdh);
		item.setDqje(AppHelper.getUser(activity.getApplicationContext())
				.getDqje());
		item.setJrsj(AppHelper.getUser(activity.getApplicationContext())
				.getJrsj());
		item.setDqsj(AppHelper.getUser(activity.getApplicationContext())
				.getDqsj());
		item.setCph(AppHelper.getUser(activity.getApplicationContext())
				.getCph());
		item.setYhk(AppHelper.getUser(activity.getApplicationContext()).getYhk());
		item.setKhh(AppHelper.getUser(activity.getApplicationContext()).getKhh());
		item.setTuisonguserId(AppHelper.getUser(activity.getApplicationContext())
				.getTuisonguserId());
		item.setChannelld(AppHelper.getUser(activity.getApplicationContext())
				.getChannelld());
		item.setAppVer(AppHelper.getUser(activity.getApplicationContext())
				.getAppVer());
		// Islogin is always set to 1 on this path.
		item.setIslogin(1);
		activity.userDao.saveUserRemote(item, "",
				new SaveCallbackHandler(this));

	}

}
