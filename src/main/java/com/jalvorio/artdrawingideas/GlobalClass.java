/*
 * Builds one InterstitialAd as the application is created and keeps it in a public, app-wide
 * field.
 */
package com.jalvorio.artdrawingideas;

import android.app.Application;

public class GlobalClass extends Application {

	/**
	 * Run by ImagePagerAdapter on its page-action pages.
	 */
	public InterstitialAd pageAction;

	@Override
	public void onCreate() {
		super.onCreate();
		pageAction = new InterstitialAd(this);
	}
}
