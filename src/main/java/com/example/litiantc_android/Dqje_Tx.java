/*
 * Prepares a withdrawal: onCreate makes an order number, wires the back, amount and submit
 * controls, and then reloads the stored user through UserDao.loginWithMessage with
 * UserInfoCallback. updateSubmitState is the one place that turns cardValid, the typed amount and
 * maxAmount into canSubmit and the button state. Every change to any of those three must therefore
 * be followed by a call to it, as loadBalance does for the balance.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.UserDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Withdrawal: the stored user is loaded again from the server, the bound card is looked up, and
 * an amount up to the balance is sent with TxAdd.
 */
public class Dqje_Tx extends Activity {

	Handler handler = new TxMessageHandler(this);
	/** Looks up the bound card; started by CardBindApplier once a card is known. */
	Runnable cardInfoTask = new CardInfoParser(this);
	UserDao userDao = null;

	/** Order number of this withdrawal request. */
	String orderNo = null;
	/** The bound card number, and its holder. */
	String cardNo = null;
	String holderName = null;
	/** The balance, the most that may be withdrawn. */
	double maxAmount = 0;
	boolean cardValid = false;
	boolean canSubmit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dqje_tx);
		// Date and time of the request and two random digits, as the payment screen numbers its orders.
		Random random = new Random();
		// The timestamp has 14 digits and each nextInt(10) adds exactly one digit, so orderNo is
		// always 16 digits long.
		orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date())
				+ random.nextInt(10) + random.nextInt(10);
		findViewById(R.id.backImgView).setOnClickListener(new TxCloseListener(this));
		((EditText) findViewById(R.id.dqje_tx_txje)).addTextChangedListener(new AmountTextWatcher(this));
		findViewById(R.id.dqje_tx_txbt).setOnClickListener(new TxSubmitClickListener(this));
		// At this point maxAmount is 0 and cardValid is false, so the button starts disabled and
		// grey until the balance and the card arrive.
		updateSubmitState();
		UserBean user = AppHelper.getUser(getApplicationContext());
		UserDao.loginWithMessage(user.getUserid(), user.getPassword(), new UserInfoCallback(this));
	}

	/** Applies the loaded balance: the amount field names it, and the typed amount is checked against it. */
	void loadBalance() {
		((EditText) findViewById(R.id.dqje_tx_txje)).setHint("最多可提现" + String.format("%.2f", maxAmount) + "元");
		updateSubmitState();
	}

	/**
	 * canSubmit when the card was found valid and the typed amount is above 0 and not above the
	 * balance; the submit button follows it.
	 */
	void updateSubmitState() {
		EditText amountEdit = (EditText) findViewById(R.id.dqje_tx_txje);
		double amount = 0;
		try {
			// Empty or non-numeric text, such as "" or "abc", counts as 0, which keeps canSubmit
			// false.
			amount = Double.parseDouble(amountEdit.getText().toString());
		} catch (NumberFormatException e) {
			amount = 0;
		}
		// Example: with maxAmount 50, typing 60 shows the error and disables submit, while 50
		// clears the error and enables submit only if cardValid is true.
		if (amount > maxAmount) {
			amountEdit.setError("超出可提现金额");
		} else {
			amountEdit.setError(null);
		}
		canSubmit = cardValid && amount > 0 && amount <= maxAmount;
		findViewById(R.id.dqje_tx_txbt).setEnabled(canSubmit);
		findViewById(R.id.dqje_tx_txbt).setBackgroundResource(
				canSubmit ? R.drawable.shape_btn_style : R.drawable.shape_btn_style_gary);
	}
}
