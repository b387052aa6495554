/*
 * Shows the strings of R.array.backgrounds as a plain one-line list. A tap stores that row's
 * position plus one as the "background" setting and closes the screen.
 */
package com.midevex.shape;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the backgrounds; the one tapped is stored by its number, from 1.
 */
public class Backgroundselectactivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.backgrounds)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Adding one numbers the rows from 1, so the fourth row (position 3) is stored as 4.
		AppSettings.setBackground(this, position + 1);
		finish();
	}
}
