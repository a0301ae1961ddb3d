/*
 * Shows a single message. It copies the "title" and "msg" intent extras into the two text views,
 * and the back button gets a close listener. The other lifecycle overrides only call super.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MsgText extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msgtext);
		findViewById(R.id.backImgView).setOnClickListener(new MsgTextCloseListener(this));
		String title = getIntent().getStringExtra("title");
		String msg = getIntent().getStringExtra("msg");
		((TextView) findViewById(R.id.msgTitle)).setText(title);
		((TextView) findViewById(R.id.msgContent)).setText(msg);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
