/*
 * Hosts a single WebView inflated from the webview layout. JavaScript is switched on before any
 * page loads. With no url extra the activity still opens, but it loads nothing.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the page given by the "url" extra in a WebView; links followed on the page open there too.
 */
public class WebViewActivity extends Activity {
	WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
