package com.cyvara;

import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part under Robolectric: starts the favourites screen on the database named by
 * -Dcyvara.db (an absolute path opens that file) and prints each row the list shows.
 * Left out of the default test run; README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class DS_yourTherapy_Start {

	@Test
	public void start() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("whichDatabase", System.getProperty("cyvara.db", DS_yourTherapy_DataBaseHelper.DATABASE_NAME)).commit();
		DS_yourTherapy screen = Robolectric.buildActivity(DS_yourTherapy.class).setup().get();
		ListView list = screen.findViewById(R.id.list);
		System.out.println("favourites: " + list.getChildCount() + " rows");
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = list.getChildAt(i).findViewById(R.id.pro_name);
			System.out.println(name.getText().toString().replace("\n\n", " "));
		}
	}//end start --------------------------------------------------

}//end class DS_yourTherapy_Start ----------------------------------------------------------
