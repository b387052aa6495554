/*
 * Keeps three integer counters, MitusSplash, RewardG and Reward, in the private preferences file
 * "RewardPreferences", and every call fetches that file again through prefs. Each setter
 * overwrites the value with apply(), so a caller that wants to count must get the value, add to it
 * and set it again.
 */
package com.midevex.shape;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad counters, kept in SharedPreferences; each is 0 until set.
 */
public class RewardPreferences {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("RewardPreferences", Context.MODE_PRIVATE);
	}

	public static int getMitusSplash(Context context) {
		return prefs(context).getInt("MitusSplash", 0);
	}

	public static void setMitusSplash(Context context, int value) {
		prefs(context).edit().putInt("MitusSplash", value).apply();
	}

	public static int getRewardG(Context context) {
		return prefs(context).getInt("RewardG", 0);
	}

	public static void setRewardG(Context context, int value) {
		prefs(context).edit().putInt("RewardG", value).apply();
	}

	public static int getReward(Context context) {
		return prefs(context).getInt("Reward", 0);
	}

	public static void setReward(Context context, int value) {
		prefs(context).edit().putInt("Reward", value).apply();
	}
}
