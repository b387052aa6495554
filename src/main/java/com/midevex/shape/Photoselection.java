/*
 * Opens the system content picker for images as soon as it is created. When the result comes back
 * it stores the picked URI string as the "photo" setting and then finishes.
 */
package com.midevex.shape;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Asks the system for a picture and stores its URI; closes whether one came back or not.
 */
public class Photoselection extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.setType("image/*");
		startActivityForResult(i, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, or a result without a data URI, leaves any earlier photo setting as it
		// was.
		if (resultCode == RESULT_OK && data != null && data.getData() != null)
			AppSettings.setPhoto(this, data.getData().toString());
		finish();
	}
}
