/*
 * UI-thread task that NaviAuthListener posts after the navigation key check.
 */
package com.example.litiantc_android;

class AuthUiTask implements Runnable {
	final NaviAuthListener authListener;
	
	AuthUiTask(NaviAuthListener listener) {
		this.authListener = listener;
}

	@Override
	public void run() {
	}
}
