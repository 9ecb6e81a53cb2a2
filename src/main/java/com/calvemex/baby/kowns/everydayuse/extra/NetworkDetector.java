/*
 * Reports whether the device has a usable network: false when there is no active network,
 * otherwise whether the active network is available.
 */
package com.calvemex.baby.kowns.everydayuse.extra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkDetector {
	/** True when there is an active network and it is available. */
	public static boolean detect(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}
}
