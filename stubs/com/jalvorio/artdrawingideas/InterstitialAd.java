/*
 * Holds the context given at construction for the toast each run call shows; isReady reports true
 * unconditionally, with no loading step.
 */
package com.jalvorio.artdrawingideas;

import android.content.Context;
import android.widget.Toast;

/*
 * Stand-in for the interstitial ad service, which is not rebuilt here: it is ready once created,
 * and running it shows a Toast in place of the ad.
 */
public class InterstitialAd {

	private final Context context;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public boolean isReady() {
		return true;
	}

	public void run() {
		Toast.makeText(context, "An ad would show here", Toast.LENGTH_SHORT).show();
	}
}
