/*
 * Writes each message to the Android info log under the tag "cyvara", which tests read back.
 */
package com.cyvara;

import android.util.Log;

public class BT_debugger {

	public static void showIt(String theMessage) {
		Log.i("cyvara", theMessage);
	}//end showIt --------------------------------------------------

}//end class BT_debugger ----------------------------------------------------------
