package com.cyvara;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The favourites screen and the app's start: lists the product table of the database named by
 * the "whichDatabase" preference, newest first.
 */
public class DS_yourTherapy extends Activity {
	// The adapter on screen. deleteRow refreshes the list through it.
	public static DS_yourTherapy_FaveAdapter adapter;
	public static int textColor1;

	public interface OnClickItemListner {
		public void onClickItem(long pID);
		public void onClickItem(String pName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BT_debugger.showIt("DS_yourTherapy onCreate");
		setContentView(R.layout.ds_yourtherapy);

		DS_yourTherapy_ProductTable productTable = new DS_yourTherapy_ProductTable(this, BT_strings.getPrefString("whichDatabase"));
		productTable.open();
		ArrayList<DS_yourTherapy_Product> products = productTable.getAllProduct();
		productTable.close();

		// The adapter replaces its row listener on every click, so none is handed in.
		adapter = new DS_yourTherapy_FaveAdapter(this, R.layout.ds_yourtherapy_row, R.id.pro_name, products, null);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
	}//end onCreate --------------------------------------------------

}//end class DS_yourTherapy ----------------------------------------------------------
