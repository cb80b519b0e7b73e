package com.cyvara;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Preferences of the running application. An unset string is null.
 */
public class BT_strings {

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(cyvara_appDelegate.getApplication());
	}//end prefs --------------------------------------------------

	public static void setPrefInteger(String name, int value) {
		BT_debugger.showIt("BT_strings setPrefInteger " + name + " = " + value);
		prefs().edit().putInt(name, value).commit();
	}//end setPrefInteger --------------------------------------------------

	public static String getPrefString(String name) {
		return prefs().getString(name, null);
	}//end getPrefString --------------------------------------------------

}//end class BT_strings ----------------------------------------------------------
