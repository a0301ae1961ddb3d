/*
 * Updates the withdrawal screen from handler messages. Code 200 toasts a bundled "msg", 201
 * reports a bank-card error in red, and 101 reads a card-lookup JSONObject from msg.obj. Code 102
 * sets result code 2, toasts success and closes the screen. The card branches set
 * activity.cardValid before calling updateSubmitState, so the submit state follows the card check.
 * They also show the card panel and hide lood_lin.
 */
package com.example.litiantc_android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class TxMessageHandler extends Handler {
	final Dqje_Tx activity;

	TxMessageHandler(Dqje_Tx activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 200:
			Bundle data = msg.getData();
			Toast.makeText(activity, data.getString("msg"),
					Toast.LENGTH_SHORT).show();
			break;
		case 201:
			Bundle cardError = msg.getData();
			Toast.makeText(activity, cardError.getString("msg"),
					Toast.LENGTH_SHORT).show();
			((TextView) activity.findViewById(R.id.dqje_tx_yhkname))
					.setText(cardError.getString("msg"));
			((TextView) activity.findViewById(R.id.dqje_tx_yhkname))
					.setTextColor(0xFFFF0033);
			// cardValid is set before updateSubmitState, so the recomputed state sees the rejected
			// card.
			activity.cardValid = false;
			activity.updateSubmitState();
			activity.findViewById(R.id.dqje_tx_yhkinfo_lin)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.lood_lin).setVisibility(
					View.GONE);
			activity.findViewById(R.id.dqje_tx_txbt).setBackgroundResource(
					R.drawable.shape_btn_style_gary);
			break;
		case 101:
			try {
				JSONObject reply = (JSONObject) msg.obj;
				// Status 1 means data holds cardtype and bankname. Any other status goes to the
				// else branch, and a missing key throws into the catch block, which shows the same
				// error.
				if (reply.getInt("status") == 1) {
					JSONObject card = reply.getJSONObject("data");
					String cardType = card.getString("cardtype");
					// The tail below shows the last five characters of cardNo, so cardNo
					// needs at least five; for example, "6222021234567" gives "尾号34567".
					String bankname = card.getString("bankname");
					((TextView) activity.findViewById(R.id.dqje_tx_yhkname))
							.setText(bankname);
					((TextView) activity.findViewById(R.id.dqje_tx_yhklx))
							.setText(cardType);
					((TextView) activity.findViewById(R.id.dqje_tx_yhkwh))
							.setText("尾号"
									+ activity.cardNo.substring(
											activity.cardNo.length() - 5,
											activity.cardNo.length()));
					activity.findViewById(R.id.dqje_tx_yhkinfo_lin)
							.setVisibility(View.VISIBLE);
					activity.findViewById(R.id.lood_lin).setVisibility(
							View.GONE);
					activity.cardValid = true;
					activity.updateSubmitState();
				} else {
					Toast.makeText(activity, "银行卡信息有误，请返回修改",
							Toast.LENGTH_SHORT).show();
					((TextView) activity.findViewById(R.id.dqje_tx_yhkname))
							.setText("银行卡信息有误，请返回修改");
					// Unlike the 201 branch, this disables the submit button directly as well as
					// clearing cardValid.
					activity.findViewById(R.id.dqje_tx_txbt)
							.setEnabled(false);
					activity.findViewById(R.id.dqje_tx_yhkinfo_lin)
							.setVisibility(View.VISIBLE);
					activity.findViewById(R.id.lood_lin).setVisibility(
							View.GONE);
					activity.cardValid = false;
					activity.updateSubmitState();
				}
			} catch (JSONException e) {
				// A malformed reply gets the same error display and disabled button as a status
				// other than 1.
				Toast.makeText(activity, "银行卡信息有误，请返回修改",
						Toast.LENGTH_SHORT).show();
				((TextView) activity.findViewById(R.id.dqje_tx_yhkname))
						.setText("银行卡信息有误，请返回修改");
				activity.findViewById(R.id.dqje_tx_txbt).setEnabled(
						false);
				activity.findViewById(R.id.dqje_tx_yhkinfo_lin)
						.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.lood_lin).setVisibility(
						View.GONE);
				activity.cardValid = false;
				activity.updateSubmitState();
				e.printStackTrace();
			}
			break;
		case 102:// 提现申请成功
			// Result code 2 is set before finish, so the screen that started this one receives it.
			activity.setResult(2);
			Toast.makeText(activity, "提现申请成功", Toast.LENGTH_SHORT)
					.show();
			activity.finish();
			break;
		}
	}
}
