/*
 * Reads and writes the wallpaper's settings as keys in the private preferences file "AppSettings",
 * and every call fetches that file again through prefs. Text size and quantity can be read back
 * here, giving 80 and 10 when they were never set. Rain effect, photo, shape and background are
 * only written here.
 */
package com.midevex.shape;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wallpaper's settings, kept in SharedPreferences.
 */
public class AppSettings {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
	}

	public static int getTextSize(Context context) {
		return prefs(context).getInt("textSize", 80);
	}

	public static void setTextSize(Context context, int size) {
		// apply() updates the in-memory values at once and writes to disk in the background, so a
		// get that follows in the same process already sees the new value.
		prefs(context).edit().putInt("textSize", size).apply();
	}

	public static int getQuantity(Context context) {
		return prefs(context).getInt("quantity", 10);
	}

	public static void setQuantity(Context context, int quantity) {
		prefs(context).edit().putInt("quantity", quantity).apply();
	}

	public static void setRainEffect(Context context, int effect) {
		prefs(context).edit().putInt("rainEffect", effect).apply();
	}

	public static void setPhoto(Context context, String uri) {
		prefs(context).edit().putString("photo", uri).apply();
	}

	public static void setShape(Context context, int shape) {
		prefs(context).edit().putInt("shape", shape).apply();
	}

	public static void setBackground(Context context, int background) {
		prefs(context).edit().putInt("background", background).apply();
	}
}
