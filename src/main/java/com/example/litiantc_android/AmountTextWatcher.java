/*
 * Keeps the withdrawal amount field in a money format as the user types: it moves the caret to the
 * end, drops any digit typed after a leading zero, drops extra dots and cuts decimals to two
 * places. It refreshes the activity's submit state only when no correction was needed. Each
 * correction calls setText, which runs this watcher again on the new text.
 */
package com.example.litiantc_android;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class AmountTextWatcher implements TextWatcher {
	final Dqje_Tx activity;

	AmountTextWatcher(Dqje_Tx activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString();
		((EditText) activity.findViewById(R.id.dqje_tx_txje))
				.setSelection(text.length());
		// A lone "." is replaced with an empty field by the else branch.
		if (text != null && !text.equals(".")) {
			// No leading zero before another digit
			if (text.length() == 2
					&& text.substring(0, 1).equals("0")
					&& !text.endsWith(".")) {
				((EditText) activity
						.findViewById(R.id.dqje_tx_txje)).setText("0");
				// For example "05" becomes "0", while "0." is kept because it ends with a dot.
				return;
			}
			// "1.2.3" splits into three parts and is rewritten as "12", keeping only the first two
			// parts without a dot.
			String[] parts = text.split("\\.");
			if (parts.length > 2) {
				((EditText) activity
						.findViewById(R.id.dqje_tx_txje)).setText(parts[0]
						+ parts[1]);

				return;
			}
			// At most two decimal places
			if (parts.length >= 2 && parts[1].length() > 2) {
				((EditText) activity
						.findViewById(R.id.dqje_tx_txje)).setText(parts[0]
						+ "." + parts[1].substring(0, 2));

				// The setText above re-enters this watcher with the trimmed text, for example
				// "12.345" becomes "12.34", and that pass reaches updateSubmitState.
				return;
			}
			activity.updateSubmitState();
		} else {
			((EditText) activity
					.findViewById(R.id.dqje_tx_txje)).setText("");
		}
	}

}
