/*
 * Stand-in for Baidu's interstitial ad, whose SDK no registry serves. It fetches and shows no ad:
 * loadAd logs the load under the tag "InterstitialAd" and tells the listener that the ad is ready.
 */
package com.baidu.mobads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.i("InterstitialAd", "loadAd");
		if (listener != null) {
			// onAdReady fires at once inside loadAd, not later after a network fetch.
			listener.onAdReady();
		}
	}
}
