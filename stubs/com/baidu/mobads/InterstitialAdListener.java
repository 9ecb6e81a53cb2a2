package com.baidu.mobads;

/** Stand-in for the listener of Baidu's interstitial ad, with the callbacks that the app overrides. */
public interface InterstitialAdListener {
	void onAdReady();

	void onAdPresent();

	void onAdFailed(String reason);

	void onAdDismissed();

	void onAdClick(InterstitialAd ad);
}
