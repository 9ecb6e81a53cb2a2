/*
 * Reads and writes int values by key in the app's default SharedPreferences; getValusInt returns
 * defValue for an absent key, and setValusInt commits before it returns.
 */
package com.calvemex.baby.kowns.everydayuse.extra;

import android.content.Context;
import android.preference.PreferenceManager;

/** Whole-number settings of the app, kept in its default SharedPreferences. */
public class SettingsValus {
	public static int getValusInt(Context context, String key, int defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
	}

	public static void setValusInt(Context context, String key, int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
	}
}
