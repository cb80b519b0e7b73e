/*
 * Wraps the SQLite table "product", whose rows hold an autoincrement pid, a text pname and a real
 * unitprice, and turns rows into DS_yourTherapy_Product objects and back. A caller builds the
 * table with a context and optionally a database name, calls open to get a writable database, runs
 * queries, then calls close; every query method uses the database field that only open sets. The
 * read methods return rows with the newest pid first. Query methods catch failures and report
 * false, or null from getAllProduct, instead of throwing.
 */
package com.cyvara;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DS_yourTherapy_ProductTable {
	 // Database fields
	  public static final String TABLE_PRODUCT = "product";
	  public static final String COLUMN_PID = "pid";
	  public static final String COLUMN_PNAME = "pname";
	  public static final String COLUMN_UNIT_PRICE = "unitprice";

	  private SQLiteDatabase database;
	  private DS_yourTherapy_DataBaseHelper dbHelper;
	  private String[] allColumns = { COLUMN_PID, COLUMN_PNAME, COLUMN_UNIT_PRICE};	  
	  /**
	   * Because of "if not exists", running this statement on a database that already has the
	   * table leaves the table and its rows as they are.
	   */
	  public static final String PRODUCT_TABLE_CREATE =
                 "create table if not exists  " + TABLE_PRODUCT + "( " + 
	  		        COLUMN_PID + " integer primary key autoincrement, "+  
	  		        COLUMN_PNAME + " text, "+ 
	  		        COLUMN_UNIT_PRICE + " Real  "+  
                 ");";	  

	/**
	 * Uses the helper's default database; the two-argument form picks one by name, as the
	 * adapter's deleteRow does with the whichDatabase preference.
	 */
	public DS_yourTherapy_ProductTable(Context context) {
		dbHelper = new DS_yourTherapy_DataBaseHelper(context);
		BT_debugger.showIt("DS_yourTherapy_ProductTable TABLE_PRODUCT ="+TABLE_PRODUCT+": (1) = ");
	}//end constructor --------------------------------------------------------	
	
	
	public DS_yourTherapy_ProductTable(Context context,String databaseName) {
		BT_debugger.showIt("DS_yourTherapy_ProductTable constructor databaseName = "+databaseName);
		dbHelper = new DS_yourTherapy_DataBaseHelper(context,databaseName);
	}//end constructor --------------------------------------------------------

	/**
	 * pname is trimmed here, but updateProduct stores it untrimmed. A failed insert (-1) or any
	 * exception, such as a null pname, gives false.
	 */
	public Boolean createProduct(DS_yourTherapy_Product product){		
		BT_debugger.showIt("DS_yourTherapy_ProductTable createProduct = (2) ");
		try{
		// Create new ContentValues
		ContentValues values = new ContentValues();

		// Put column/value pairs into the ContentValues
		values.put(COLUMN_PNAME, product.getPname().trim());
		values.put(COLUMN_UNIT_PRICE, product.getUnitprice());		
		
		//Insert ContentValues into database and get primary key
		long insertId = database.insert(TABLE_PRODUCT, null, values);
		if(insertId==-1){
			BT_debugger.showIt("error  insertId = "+insertId);
			return false;
		}else{
			BT_debugger.showIt("ok  insertId = "+insertId);	
			return true;
		}
		}//end try --------------------
		catch (Exception e) {
			e.printStackTrace();		
		}//end catch ------------------			
		return false;
	      }//end createProduct -----------------------------------------------------	
	
	
	public Boolean updateProduct(DS_yourTherapy_Product product){
		BT_debugger.showIt("DS_yourTherapy_ProductTable updateProduct = (3) ");
		try {			
			ContentValues values= new ContentValues();
        		values.put(COLUMN_PNAME, product.getPname());
        		values.put(COLUMN_UNIT_PRICE, product.getUnitprice());        					
        	
        		// The pid is bound through "?". True means exactly one row changed, so a pid with
        		// no matching row gives false.
        		String[] whereArgs = { String.valueOf(product.getPid())};        	
        		String where = " " + COLUMN_PID + " = ?";
        	  	long result=database.update(TABLE_PRODUCT, values, where, whereArgs);
        	  	if (result==1) {return true;}
        	  	return false;
        }//end try --------------------------------------------------------------------------------------------
        catch (Exception e) {return (false);}
		
	}//end updateProduct ---------------------------------

	public ArrayList<DS_yourTherapy_Product> getAllProduct(){		
		BT_debugger.showIt("DS_yourTherapy_ProductTable getAllProduct = (33) ");
		try {
			ArrayList<DS_yourTherapy_Product> products = new ArrayList<DS_yourTherapy_Product>();
			// SELECT * returns columns in table order, so indexes 0, 1 and 2 below are pid, pname
			// and unitprice as declared in PRODUCT_TABLE_CREATE.
			Cursor mCursor = database.rawQuery("SELECT * FROM "+ TABLE_PRODUCT+" order by "+ COLUMN_PID + " desc ", null);		
			while (mCursor.moveToNext()) {
				DS_yourTherapy_Product aProduct = new DS_yourTherapy_Product();
				aProduct.setPid    (  mCursor.getLong(0) );
                aProduct.setPname( mCursor.getString(1) );
                aProduct.setUnitprice( mCursor.getDouble(2) );                			
                products.add(aProduct);
			}//end while --------------------------------------
			mCursor.close();
			// An empty table gives an empty list, while null comes only from an exception, so
			// callers must tell the two apart.
			return products;	
		}//end try ------------------------------------------
		catch (Exception e) {return null;}		
	}//end getAllProduct ----------------------------------------------

	/**
	 * Runs the same query as getAllProduct but only logs each row; any error is swallowed and
	 * nothing is returned.
	 */
	public void printAllProducts(){
		BT_debugger.showIt("DS_yourTherapy_ProductTable printAllProducts = (44) ");
		try {
				Cursor mCursor = database.rawQuery("SELECT * FROM "+ TABLE_PRODUCT + " order by "+ COLUMN_PID + " desc ", null);
				while (mCursor.moveToNext()) {
					DS_yourTherapy_Product aProduct = new DS_yourTherapy_Product();
					aProduct.setPid    (  mCursor.getLong(0) );
		            aProduct.setPname( mCursor.getString(1) );
		            aProduct.setUnitprice( mCursor.getDouble(2) );
		                BT_debugger.showIt("   ---   ---   ---");
		                BT_debugger.showIt( "printAllProducts pid = "+aProduct.getPid()    );
		                BT_debugger.showIt( "printAllProducts pname = "+aProduct.getPname()    );
		                BT_debugger.showIt( "printAllProducts unitprice = "+aProduct.getUnitprice()    );
				}//end while -------------------------------
				mCursor.close();
				}//end try ---------------------------------------------------------------------------------------------
		catch (Exception e) {}	
		
	}//end printAllProducts -------------------------------------------------------------
	
	public Boolean exportDatabaseToFile(String fileName){
		BT_debugger.showIt("DS_yourTherapy_ProductTable printAllProducts = (44) ");
		try {
				String tContents = "";
				Cursor mCursor = database.rawQuery("SELECT * FROM "+ TABLE_PRODUCT + " order by "+ COLUMN_PID + " desc ", null);
				while (mCursor.moveToNext()) {
					DS_yourTherapy_Product aProduct = new DS_yourTherapy_Product();
					aProduct.setPid    (  mCursor.getLong(0) );
		            aProduct.setPname( mCursor.getString(1) );
		            aProduct.setUnitprice( mCursor.getDouble(2) );
		                // One name a line, in the order of the query. Any error, including in the
		                // cache write, gives false.
		                tContents = tContents + aProduct.getPname() + "\n";
		                BT_debugger.showIt("   ---   ---   ---");
		                BT_debugger.showIt( "printAllProducts pid = "+aProduct.getPid()    );
		                BT_debugger.showIt( "printAllProducts pname = "+aProduct.getPname()    );
		                BT_debugger.showIt( "printAllProducts unitprice = "+aProduct.getUnitprice()    );
				}//end while -------------------------------
				mCursor.close();
				BT_fileManager fm = new BT_fileManager();
				// An empty table still writes an empty string to the file and returns true.
				fm.saveTextFileToCache(tContents, fileName);
				return true;
				}//end try ---------------------------------------------------------------------------------------------
		catch (Exception e) {return false;}	
		
	}//end exportDatabaseToFile -------------------------------------------------------------
	
	public Boolean DeleteAllDataFromTable(){	
	int result;
		try{
		  // A null where clause deletes every row, and delete then returns how many went.
		  result =database.delete(TABLE_PRODUCT, null,null);					  
		  // Returns true whenever rows were deleted, false for an empty table.
		  if (result>0) {return true;}
		}
		catch(Exception ex){
			ex.printStackTrace();
			}

		return false;				  	
	}//end DeleteAllDataFromTable -----------------------------------------------------------------

	public Boolean DeleteProductByPID(long pID){
	int result;
		try{
		  // The pid is joined straight into the clause as a number, e.g. 7 gives "pid = 7". True
		  // only when exactly one row is deleted, so a missing pid gives false.
		  String whereClause = COLUMN_PID +" = "  + pID;
		  result =database.delete(TABLE_PRODUCT, whereClause,null);					  
		  if (result==1) {return true;}
		  
		}
		catch(Exception ex){
			ex.printStackTrace();
			}
		return false;				  	
	}//end DeleteProductByPID -----------------------------------------------------------------
  
	public void open() throws SQLException {
		// Must run before any query method; until then database is null and those methods fall
		// into their catch blocks, returning false, null or nothing.
		database = dbHelper.getWritableDatabase();
	}//end open -------------------------------------------------	

	public void close() {
		// Pairs with open; the adapter's deleteRow calls open, one delete and close in turn on a
		// fresh table object.
		dbHelper.close();
	}//end close -------------------------------------------------
	
}//end class DS_yourTherapy_ProductTable ----------------------------------------------------------
