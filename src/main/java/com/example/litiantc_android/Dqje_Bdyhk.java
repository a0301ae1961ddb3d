/*
 * Decides from the stored user's card text whether a card is bound, then fills either the card
 * panel or the empty panel. This is redone when Add_Yhk reports a save. editMode keeps that
 * decision for the add button's listener.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.litiantc_android.bean.UserBean;

/**
 * Bank card: shows the card bound to the stored user, and opens Add_Yhk to bind one or, when one
 * is bound, to change it.
 */
public class Dqje_Bdyhk extends Activity {

	/** True when a card is bound, so Add_Yhk opens to change it. */
	boolean editMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dqje_bdyhk);
		// Each listener is handed this activity, so the add button can read editMode.
		findViewById(R.id.backImgView).setOnClickListener(new DqjeBdyhkCloseListener(this));
		findViewById(R.id.dqje_bdyhk_add).setOnClickListener(new AddCardClickListener(this));
		showCard();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Add_Yhk returns result 1 after the card was saved.
		if (requestCode == 1 && resultCode == 1) {
			// Re-reads the cached user from AppHelper, so the new card shows only if that same
			// user object was updated.
			showCard();
		}
	}

	private void showCard() {
		UserBean user = AppHelper.getUser(getApplicationContext());
		String card = user.getYhk();
		// A card counts as bound when it has at least two characters and is not the text "null";
		// null, "", "7" and "null" all mean none.
		editMode = card != null && card.length() >= 2 && !"null".equals(card);
		// A number longer than four characters shows only its last four behind a mask:
		// "1234567890123456" becomes "**** **** **** 3456". Four characters or fewer, such as
		// "1234", are shown whole.
		if (editMode) {
			((TextView) findViewById(R.id.dqje_bdyhk_khh)).setText(user.getKhh());
			((TextView) findViewById(R.id.dqje_bdyhk_ckr)).setText("持卡人:" + user.getLxr());
			((TextView) findViewById(R.id.dqje_bdyhk_yhk)).setText(
					card.length() > 4 ? "**** **** **** " + card.substring(card.length() - 4) : card);
			((TextView) findViewById(R.id.dqje_bdyhk_add)).setText("更换银行卡");
			// After each call, exactly one of the card panel and the empty panel is visible.
			findViewById(R.id.dqje_bdyhk_card_lin).setVisibility(View.VISIBLE);
			findViewById(R.id.dqje_bdyhk_not_info_lin).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.dqje_bdyhk_add)).setText("添加银行卡");
			findViewById(R.id.dqje_bdyhk_card_lin).setVisibility(View.GONE);
			findViewById(R.id.dqje_bdyhk_not_info_lin).setVisibility(View.VISIBLE);
		}
	}
}
