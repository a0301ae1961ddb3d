/*
 * Keeps the price field txtjg in a money-like form while the user types. It rewrites the text from
 * inside onTextChanged, and each setText runs this watcher again on the new text. The other two
 * callbacks do nothing.
 */
package com.example.litiantc_android;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PriceTextWatcher implements TextWatcher {
	final AddCar_Main activity;
	
	PriceTextWatcher(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String str=s.toString();

		((EditText)activity.findViewById(R.id.txtjg)).setSelection(str.length());

		// A lone "." is cleared and the method stops there.
		if(str==null||str.equals(".")){
		((EditText)activity.findViewById(R.id.txtjg)).setText("");
		return;
		}

		// A leading zero may only be followed by a dot, so "05" becomes "0" and "0." is kept.
		if(str.length()==2&&str.substring(0,1).equals("0")){
		if(!str.endsWith(".")){
		((EditText)activity.findViewById(R.id.txtjg)).setText("0");
		}
		}

		String  parts[]=str.split("\\.");

		// A second dot joins the first two parts, so "1.2.3" becomes "12".
		if(parts.length>2){
		((EditText)activity.findViewById(R.id.txtjg)).setText(parts[0]+parts[1]);
		}
		else if(parts.length>=2){
		// Only two decimals are kept, so "3.456" becomes "3.45".
		if(parts[1].length()>2){
		((EditText)activity.findViewById(R.id.txtjg)).setText(parts[0]+"."+parts[1].substring(0,2));
		}
		}
	}
}
