/*
 * Backs a list of saved therapy and symptom entries. getView fills each row from the records list,
 * labels it by the sign of its unit price, and wires a delete button and a tap on the name.
 * Deleting goes through deleteRow, which removes the row by pid from the product table in the
 * database named by the "whichDatabase" preference, drops the matching record from the list and
 * asks DS_yourTherapy's static adapter to redraw. MyAlert offers the same delete behind an OK
 * button and then calls checkForZero, which records an empty list in preferences. showDialog needs
 * the context to be a DS_yourTherapy activity.
 */
package com.cyvara;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class DS_yourTherapy_FaveAdapter extends BaseAdapter implements DS_yourTherapy.OnClickItemListner{
	String fragmentName="DS_yourTherapy_FaveAdapter";
	/**
	 * Read once, when this adapter is built, so later changes to DS_yourTherapy.adapter are not
	 * seen here; deleteRow reads the static field directly instead.
	 */
	DS_yourTherapy_FaveAdapter adapter = DS_yourTherapy.adapter;
	int textColor1 = DS_yourTherapy.textColor1;
	ArrayList<DS_yourTherapy_Product> records;
	Context context,mContext;	
	/**
	 * Layout resource that getView inflates for each new row.
	 */
	int groupid;
	public interface OnClickItemListner {
		  public void onClickItem(long pID);
		  public void onClickItem(String pName);	
		}
	
	/**
	 * Starts as the listener passed to the constructor, but each tap on a row's delete button or
	 * name replaces it with a new local listener.
	 */
	public OnClickItemListner mOnClickItemListner;
	
	public DS_yourTherapy_FaveAdapter(Context context, int vg, int id, ArrayList<DS_yourTherapy_Product> objects,OnClickItemListner mOnClickItemListner) {			
		  this.context = context;
		  mContext = context;		 
	      groupid = vg;
	      // Only the reference is stored, so removals in deleteRow also change the caller's list.
	      records = objects;      
	      this.mOnClickItemListner = mOnClickItemListner;
	      BT_debugger.showIt("DS_yourTherapy_FaveAdapter: (1) = ");	     
	}//end constructor ------------------------------------------------------	
	
	/**
	 * The cast throws ClassCastException unless the context given to the constructor is a
	 * DS_yourTherapy activity.
	 */
	public void showDialog(long pid){
		BT_debugger.showIt(fragmentName+":showDialog");
		MyAlert myalert = new MyAlert(pid);
		 myalert.show(((DS_yourTherapy) context).getFragmentManager(),"My Alert");		  
	}//end showDialog --------------------------------------------------
		
	@SuppressLint("ValidFragment")
	class MyAlert extends DialogFragment{
		/**
		 * The pid to delete is kept in this field and passed in through the constructor.
		 */
		long pID;
		public MyAlert(long pId){
			pID=pId;
		}
		public Dialog onCreateDialog(Bundle b){						
			String[] cmItemArray={"Delete"};

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("Delete?");

			builder.setItems(cmItemArray, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {			

				}	
			});			
			//add the Cancel button

			builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});			
			
			//add "OK" button
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					// Deleting first lets checkForZero see the shorter list: with one record left,
					// deleting it makes the size 0, and 0 is stored under list2IntSize.
					deleteRow(pID);
					checkForZero();
				}//end onClick
			});//end builder.setPositiveButton		
			Dialog dialog = builder.create();
			return dialog;
		}//end onCreateDialog ------------------------------------------------------------------
	}//end class MyAlert ----------------------------------------------------
	
	/**
	 * Writes the preference only when the list is empty; a non-empty list leaves the stored value
	 * as it was.
	 */
	public void checkForZero() {		
		int recordsSize = records.size();
		BT_debugger.showIt(fragmentName+" checkForZero recordsSize = "+recordsSize);
		if(recordsSize==0) {
			BT_strings.setPrefInteger("list2IntSize", recordsSize);
		}		
	}//end checkForZero  -----------------------------------------------------------	
	
	public void deleteRow(long del_id) {	
		BT_debugger.showIt(fragmentName+":deleteRow");
		// Opens a table object for each call and closes it right after, so no connection is held
		// between deletes.
		DS_yourTherapy_ProductTable productTable = new DS_yourTherapy_ProductTable(context,BT_strings.getPrefString("whichDatabase"));		
		productTable.open();				
		productTable.DeleteProductByPID(del_id);			
		productTable.close();	
		
		// Removes only the first record with a matching pid. Breaking right after the removal
		// keeps the for-each loop from stepping its iterator over a changed list, which would
		// throw ConcurrentModificationException.
		for(DS_yourTherapy_Product rec : records ) {
			if (rec.getPid() == del_id)
			{
				records.remove(rec);
				break;
			}
		}	  	
		// This is the adapter held statically by DS_yourTherapy, not necessarily this instance, so
		// the redraw only shows on screen when that field points at the adapter displaying
		// records.
		DS_yourTherapy.adapter.notifyDataSetChanged();	
		
	}//end deleteRow -----------------------------------------------
	
	@Override
	public void onClickItem(long pID) {		
	}

	@Override
	public void onClickItem(String pName) {		
	}
	
	@Override
	public int getCount() {
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter:getCount");
		// The row count comes straight from records, so it drops as soon as deleteRow removes an
		// entry.
		return records.size();
	}
	
	@Override
	public DS_yourTherapy_Product getItem(int position) {
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter:getItem position = "+position);		
		return null;
	}

	@Override
	public long getItemId(int position) {
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter:getItemId position = "+position);		
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String title="";
		String url="";
		String videoid="";
		String thumbUrl="";
		
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter getView position = " + position);
		// Inflates only when no recycled row is given; a recycled row keeps its old text and tags,
		// so every view below is set again on each call.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) cyvara_appDelegate
					.getApplication().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(groupid, parent, false);
		}

		BT_debugger.showIt("DS_yourTherapy_FaveAdapter before  records.get(position)");
		DS_yourTherapy_Product product = records.get(position);		
		TextView textName = (TextView) convertView.findViewById(R.id.pro_name);
		String delimiter = ";";
		TextView textPrice = (TextView) convertView.findViewById(R.id.pro_uprice);
		textPrice.setText(product.getUnitprice() + "$");		
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter after product.getUnitprice() = " + product.getUnitprice() );
					
	    // The price text is filled in and then hidden, so it never appears in the row.
	    textPrice.setVisibility(View.GONE);
	    String pname = product.getPname();
	    // negative unit price marks a symptom entry
	    if (product.getUnitprice() < 0.0) {
	    	textName.setText(Html.fromHtml("<b><font color='#FF7F00'>SYMPTOM</font></b><br><br>" + product.getPname()));
		}else {
			textName.setText(Html.fromHtml("<b><font color='#2cab0e'>THERAPY</font></b><br><br>" + product.getPname()));
		}
	     
	    // ---------- Extract title and url from database.pname
						
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter product.getPname() = " + product.getPname() );	
		// For example, pname "Yoga;abc" gives title "Yoga" and url "abc". "Yoga;" splits to just
		// ["Yoga"] because split drops trailing empty strings, so url falls back to "". A pname
		// without ";" leaves both empty. Title and url are only logged.
		if (pname.toLowerCase().contains(delimiter.toLowerCase())) {			
			String[] split = pname.split(delimiter);
			title = split[0];
			url = split.length > 1 ? split[1] : "";
		}
		
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter title = " + title );
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter url = " + url );
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter videoid = " + videoid );
		BT_debugger.showIt("DS_yourTherapy_FaveAdapter thumbUrl = " + thumbUrl );
		
		textName.setTextColor(Color.BLACK);
		Button bt_del = (Button) convertView.findViewById(R.id.bt_delete);		
		bt_del.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {	
        	
        	long del_id;
        	// The tag is the pid boxed by setTag below; toString and parseLong turn it back into a
        	// long, e.g. Long 42 into 42.
        	del_id = Long.parseLong(v.getTag().toString());
        	
        	// Replaces the listener set by the constructor, so the row is deleted here at once,
        	// with no confirmation dialog and no checkForZero call.
        	mOnClickItemListner  = new OnClickItemListner() {	        	
				@Override
				public void onClickItem(long pID) {
					BT_debugger.showIt(fragmentName+":mOnClickItemListner1 onClickItem bt_del **** pID = "+pID);					
					deleteRow(pID);					
				BT_debugger.showIt(fragmentName+":mOnClickItemListner1 after bt_del &&&&&& pID = "+pID);
				}
				
				@Override
				public void onClickItem(String pName) {
				BT_debugger.showIt(fragmentName+":mOnClickItemListner1 onClickItem bt_del )))))  pName = "+pName);					
			}};			
			
			mOnClickItemListner.onClickItem(del_id);
        }

		
		});		
		
		textName.setOnClickListener(new View.OnClickListener() {
			
		        @Override
		        public void onClick(View v) {	
		        	// This tag holds the product's pname, set further down.
		        	BT_debugger.showIt("textName.setOnClickListener start v.getTag().toString() = "+v.getTag().toString());
		        	// Only the String overload is called below, so this tap just logs the pname
		        	// and the dialog in the long overload is not reached from here.
		        	mOnClickItemListner  = new OnClickItemListner() {	        	
						@Override
						public void onClickItem(long pID) {
							BT_debugger.showIt(fragmentName+":mOnClickItemListner1 onClickItem before AlertDialog.Builder pID = "+pID);							
							AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
							   builder1.setMessage("Write your message here.");
							   builder1.setCancelable(true);
							   builder1.setPositiveButton("Yes",
							            new DialogInterface.OnClickListener() {
							         public void onClick(DialogInterface dialog, int id) {
							             dialog.cancel();
							         }
							     });
							   builder1.setNegativeButton("No",
							         new DialogInterface.OnClickListener() {
							         public void onClick(DialogInterface dialog, int id) {
							   dialog.cancel();
							         }
							     });
							   AlertDialog alert11 = builder1.create();
							   alert11.show();														
						BT_debugger.showIt(fragmentName+":mOnClickItemListner1 after pID = "+pID);
						}
						
						@Override
						public void onClickItem(String pName) {
						BT_debugger.showIt(fragmentName+":mOnClickItemListner1 onClickItem pName = "+pName);						
					}};			
					
					mOnClickItemListner.onClickItem(v.getTag().toString() );								        
		        	
		        	BT_debugger.showIt("textName.setOnClickListener end");
		        }		
				});
		
		
		// Tags can be set after the listeners because the listeners read them only when tapped;
		// setting them on every call keeps a recycled row pointing at its current product.
		bt_del.setTag(product.getPid());
		textName.setTag(product.getPname());

		BT_debugger.showIt("DS_yourTherapy_FaveAdapter end");
		return convertView;
	}//end getView --------------------------------------------------
}//end class DS_yourTherapy_FaveAdapter ----------------------------------------
