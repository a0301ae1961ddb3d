/*
 * The send-code button starts a countdown held in countdown and driven by timer, whose ticks are
 * posted to handler to update the button. The SMS receiver is registered for the screen's whole
 * life and reads codes with extractCode. presenter gets this activity as its BaseView, whose
 * showError shows a toast. onDestroy must unregister the receiver and cancel timer so that neither
 * outlives the screen.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.c.BaseView;
import com.example.litiantc_android.presenter.UserInfoPresenter;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds a bank card: holder, bank, card number and the SMS code sent to the member's number. An
 * incoming SMS with a code fills the code field. Returns result 1 once the card is saved.
 */
public class Add_Yhk extends Activity implements BaseView {

	/**
	 * Created along with the activity, so it belongs to the thread the activity is built on; timer
	 * ticks post here to change the button.
	 */
	Handler handler = new Handler();
	UserInfoPresenter presenter = null;
	/** Seconds left before the code may be sent again; -1 when it may be sent now. */
	int countdown = -1;
	/**
	 * onDestroy cancels it only when it has been set.
	 */
	Timer timer = null;
	Button sendCodeButton = null;
	Button submitButton = null;
	EditText cardholderEdit = null;
	EditText bankNameEdit = null;
	EditText bankCardEdit = null;
	EditText codeEdit = null;
	private SmsReceiver smsReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_yhk);
		presenter = new UserInfoPresenter(this, this);
		cardholderEdit = (EditText) findViewById(R.id.add_yhk_ckr);
		bankNameEdit = (EditText) findViewById(R.id.add_yhk_khh);
		bankCardEdit = (EditText) findViewById(R.id.add_yhk_yhk);
		codeEdit = (EditText) findViewById(R.id.add_yhk_yzm);
		sendCodeButton = (Button) findViewById(R.id.add_yhk_yzm_bt);
		submitButton = (Button) findViewById(R.id.add_yhk_bt);
		// Changing a bound card starts from the card as it is.
		if (getIntent().getBooleanExtra("bianji", false)) {
			// The stored user's name, bank and card number prefill the three fields.
			UserBean user = AppHelper.getUser(getApplicationContext());
			cardholderEdit.setText(user.getLxr());
			bankNameEdit.setText(user.getKhh());
			bankCardEdit.setText(user.getYhk());
		}
		findViewById(R.id.backImgView).setOnClickListener(new AddYhkCloseListener(this));
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		submitButton.setOnClickListener(new SubmitBankCardClickListener(this));
		smsReceiver = new SmsReceiver(this);
		// SMS_RECEIVED broadcasts reach smsReceiver only from here until onDestroy, and receiving
		// them needs the RECEIVE_SMS permission.
		registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(smsReceiver);
		if (timer != null) {
			timer.cancel();
		}
	}

	/** The first run of 4 to 6 digits standing alone in an SMS text, or null when it has none. */
	String extractCode(String content) {
		if (content == null) {
			return null;
		}
		// The look-arounds stop a longer number from matching part of itself. "code 482913, valid
		// 5 min" gives "482913", while "12345678" alone gives null, since no run of 4 to 6 digits
		// there has a non-digit on both sides.
		Matcher matcher = Pattern.compile("(?<![0-9])[0-9]{4,6}(?![0-9])").matcher(content);
		return matcher.find() ? matcher.group() : null;
	}

	@Override
	public void showError(String error, int status) {
		// status is ignored; every error is shown the same way.
		Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
	}
}
