package com.cyvara;

import android.app.Application;

/**
 * The application. getApplication() hands the running instance to the classes that have no
 * Context of their own.
 */
public class cyvara_appDelegate extends Application {
	private static cyvara_appDelegate application;

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		BT_debugger.showIt("cyvara_appDelegate onCreate");
	}//end onCreate --------------------------------------------------

	public static cyvara_appDelegate getApplication() {
		return application;
	}//end getApplication --------------------------------------------------

}//end class cyvara_appDelegate ----------------------------------------------------------
