package com.cyvara;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the favourites database by file name; an absolute path opens that file. The product
 * table is made on every open, so a database file made elsewhere gets it too.
 */
public class DS_yourTherapy_DataBaseHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "yourTherapy.db";
	private static final int DATABASE_VERSION = 1;

	public DS_yourTherapy_DataBaseHelper(Context context) {
		this(context, DATABASE_NAME);
	}//end constructor --------------------------------------------------------

	public DS_yourTherapy_DataBaseHelper(Context context, String databaseName) {
		super(context, databaseName, null, DATABASE_VERSION);
	}//end constructor --------------------------------------------------------

	@Override
	public void onCreate(SQLiteDatabase db) {
		// onOpen makes the table
	}//end onCreate --------------------------------------------------

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}//end onUpgrade --------------------------------------------------

	@Override
	public void onOpen(SQLiteDatabase db) {
		BT_debugger.showIt("DS_yourTherapy_DataBaseHelper onOpen " + db.getPath());
		db.execSQL(DS_yourTherapy_ProductTable.PRODUCT_TABLE_CREATE);
	}//end onOpen --------------------------------------------------

}//end class DS_yourTherapy_DataBaseHelper ----------------------------------------------------------
