/*
 * Robolectric tests of DS_yourTherapy_ProductTable on a "products.db" file, which is opened before
 * each test and closed after it. They check that names are trimmed when a row is created and that
 * rows read back newest first. They also check that update and delete report whether any row
 * changed, that export writes one name per line to the cache directory, and that printing logs
 * each row.
 */
package com.cyvara;

import static com.cyvara.DS_yourTherapyTest.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DS_yourTherapy_ProductTableTest {
	private DS_yourTherapy_ProductTable table;

	@Before
	public void openTable() {
		table = new DS_yourTherapy_ProductTable(RuntimeEnvironment.getApplication(), "products.db");
		table.open();
	}

	@After
	public void closeTable() {
		table.close();
	}

	@Test
	public void createdNamesAreTrimmedAndReadNewestFirst() {
		assertTrue(table.getAllProduct().isEmpty());
		// The surrounding spaces are expected to be trimmed, so "  Headache " reads back as
		// "Headache".
		table.createProduct(product("  Headache ", -1));
		table.createProduct(product("Walk;abc", 2));
		ArrayList<DS_yourTherapy_Product> products = table.getAllProduct();
		assertEquals(2, products.size());
		assertEquals("Walk;abc", products.get(0).getPname());
		assertEquals(2.0, products.get(0).getUnitprice(), 0);
		assertEquals("Headache", products.get(1).getPname());
		assertEquals(-1.0, products.get(1).getUnitprice(), 0);
	}

	@Test
	public void updateAndDeleteReportWhetherRowsChanged() {
		table.createProduct(product("Headache", -1));
		table.createProduct(product("Walk", 2));
		DS_yourTherapy_Product walk = table.getAllProduct().get(0);
		walk.setPname("Run");
		assertTrue(table.updateProduct(walk));
		assertEquals("Run", table.getAllProduct().get(0).getPname());
		// Moving the pid by 100 points at a row that does not exist, so the update must report
		// false.
		walk.setPid(walk.getPid() + 100);
		assertFalse(table.updateProduct(walk));

		long headache = table.getAllProduct().get(1).getPid();
		assertTrue(table.DeleteProductByPID(headache));
		// The second delete finds no row with that pid, so it reports false.
		assertFalse(table.DeleteProductByPID(headache));
		// Nap keeps the table non-empty, so the delete-all has a row to remove and reports true.
		table.createProduct(product("Nap", 1));
		assertTrue(table.DeleteAllDataFromTable());
		assertTrue(table.getAllProduct().isEmpty());
	}

	@Test
	public void exportWritesOneNameALineAndPrintLogsEachRecord() throws Exception {
		table.createProduct(product("a;b", 1));
		table.createProduct(product("c", -1));
		table.exportDatabaseToFile("faves.txt");
		File exported = new File(RuntimeEnvironment.getApplication().getCacheDir(), "faves.txt");
		// "c" was inserted last and so comes first, and the semicolon in "a;b" does not split its
		// line.
		assertEquals(List.of("c", "a;b"), Files.readAllLines(exported.toPath()));

		// Clearing the log first leaves only the messages that printAllProducts writes.
		ShadowLog.clear();
		table.printAllProducts();
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cyvara")) {
			logged.add(item.msg);
		}
		assertTrue(logged.contains("printAllProducts pname = c"));
		assertTrue(logged.contains("printAllProducts pname = a;b"));
	}
}
