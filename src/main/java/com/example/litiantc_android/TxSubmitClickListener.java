/*
 * Submits a withdrawal when clicked. It first refreshes activity.canSubmit, and if submitting is
 * allowed it sends the user id, the entered amount, orderNo and cardNo through
 * UserDao.addWithdraw, with TxSubmitCallback taking the reply.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.EditText;

import com.example.litiantc_android.webservice.UserDao;

class TxSubmitClickListener implements View.OnClickListener {

	final Dqje_Tx activity;

	TxSubmitClickListener(Dqje_Tx activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.updateSubmitState();
		if (activity.canSubmit) {
			// The UserDao is created on the first allowed submit and reused after that.
			if (activity.userDao == null) {
				activity.userDao = new UserDao();
			}
			String amount = ((EditText) activity
					.findViewById(R.id.dqje_tx_txje)).getText()
					.toString();
			activity.userDao.addWithdraw(AppHelper.getUser(activity.getApplicationContext())
					.getUserid(), amount, activity.orderNo, activity.cardNo,
					new TxSubmitCallback(this));
		}
	}

}
