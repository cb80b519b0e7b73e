package com.cyvara;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DS_yourTherapyTest {
	private Application app;
	private DS_yourTherapy_ProductTable table;
	private ListView list;

	@Before
	public void startOnTwoEntries() {
		app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("whichDatabase", "faves.db").commit();
		table = new DS_yourTherapy_ProductTable(app, "faves.db");
		table.open();
		table.createProduct(product("Headache", -1));
		table.createProduct(product("Walk;abc", 2));
		list = Robolectric.buildActivity(DS_yourTherapy.class).setup().get().findViewById(R.id.list);
	}

	@After
	public void closeTable() {
		table.close();
	}

	static DS_yourTherapy_Product product(String pname, double unitprice) {
		DS_yourTherapy_Product product = new DS_yourTherapy_Product();
		product.setPname(pname);
		product.setUnitprice(unitprice);
		return product;
	}

	private String rowText(int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.pro_name)).getText().toString();
	}

	@Test
	public void listsEntriesNewestFirstUnderTheirLabels() {
		assertEquals(2, list.getChildCount());
		assertEquals("THERAPY\n\nWalk;abc", rowText(0));
		assertEquals("SYMPTOM\n\nHeadache", rowText(1));
	}
}
