/*
 * Holds a single label that getText, getValue and toString all return, so the text displayed, the
 * text matched for selection and the value sent can never differ.
 */
package com.example.litiantc_android;

/**
 * One entry of AddCar_Main's spinners (fee type, status, space type). The server keeps and
 * compares the label itself, so the value sent is the text shown.
 */
class SpinnerItem {
	private final String text;

	SpinnerItem(String text) {
		this.text = text;
	}

	String getText() {
		return text;
	}

	String getValue() {
		return text;
	}

	/** The spinner shows this, and AppHelper.setSpinnerSelection matches it. */
	@Override
	public String toString() {
		return text;
	}
}
