/*
 * Robolectric tests of the favourites screen against a real database file. Setup stores "faves.db"
 * under the "whichDatabase" preference, inserts a symptom and a therapy through a product table on
 * that same file, then builds the activity, which reads the table while it is created. The tests
 * check the row text and its newest-first order. They also check that the row delete button and
 * the delete dialog remove a row from both the list and the database, while Cancel leaves both as
 * they were.
 */
package com.cyvara;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DS_yourTherapyTest {
	private Application app;
	private DS_yourTherapy_ProductTable table;
	private ListView list;

	@Before
	public void startOnTwoEntries() {
		app = RuntimeEnvironment.getApplication();
		// This has to be set before the activity is built, because onCreate opens the table named
		// by this preference.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("whichDatabase", "faves.db").commit();
		table = new DS_yourTherapy_ProductTable(app, "faves.db");
		table.open();
		// The -1 price makes Headache a SYMPTOM and the 2 below makes Walk;abc a THERAPY.
		table.createProduct(product("Headache", -1));
		table.createProduct(product("Walk;abc", 2));
		// The activity reads the table only once, in onCreate, so any row inserted after this line
		// would not be listed.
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

	/**
	 * getChildAt counts only the rows that are laid out, and both rows fit on the screen here.
	 */
	private String rowText(int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.pro_name)).getText().toString();
	}

	@Test
	public void listsEntriesNewestFirstUnderTheirLabels() {
		assertEquals(2, list.getChildCount());
		// Walk;abc was inserted second, so it is row 0. Each row shows its label, a blank line,
		// then the name, with the semicolon kept.
		assertEquals("THERAPY\n\nWalk;abc", rowText(0));
		assertEquals("SYMPTOM\n\nHeadache", rowText(1));
	}

	@Test
	public void deleteButtonRemovesTheRowFromListAndDatabase() {
		list.getChildAt(0).findViewById(R.id.bt_delete).performClick();
		// Idling the main looper runs the posted list refresh before the children are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getChildCount());
		assertEquals("SYMPTOM\n\nHeadache", rowText(0));
		assertEquals(1, table.getAllProduct().size());
		assertEquals("Headache", table.getAllProduct().get(0).getPname());
	}

	private void answerDeleteDialog(long pid, int button) {
		DS_yourTherapy.adapter.showDialog(pid);
		// The dialog is shown through the looper, so it only exists after this idle.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete?", shadowOf(dialog).getTitle());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deleteDialogCancelKeepsTheRowAndOkRemovesIt() {
		// Index 0 is the newest row, so it is Walk.
		long walk = table.getAllProduct().get(0).getPid();
		long headache = table.getAllProduct().get(1).getPid();
		answerDeleteDialog(walk, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, list.getChildCount());
		answerDeleteDialog(walk, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, list.getChildCount());
		// With one row left, the "list2IntSize" preference is expected to be still unset, read
		// here as the -1 default. Only deleting the last row stores 0.
		assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(app).getInt("list2IntSize", -1));
		answerDeleteDialog(headache, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, list.getChildCount());
		assertEquals(0, table.getAllProduct().size());
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("list2IntSize", -1));
	}
}
