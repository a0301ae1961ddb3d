/*
 * Callback that receives the text of a chosen option.
 */
package com.example.litiantc_android.myui;

public interface SelectListener {
	public void onSelect(String text);
}
