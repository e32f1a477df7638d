/*
 * Displays a privacy policy page that ships inside the app's raw resources in a full-screen
 * WebView.
 */
package com.melvolio.gre.bn;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class Security_policy extends Activity {
	
	WebView webView;

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.security_police);
	        webView = (WebView) findViewById(R.id.main_webView);
        	// The android_res URL reads the file straight from the packaged raw resources.
        	webView.loadUrl("file:///android_res/raw/policy.html");
        	WebSettings webSettings= webView.getSettings();
        	webSettings.setJavaScriptEnabled(true);
	        
	    }

}
