// Stand-in for StartApp's StartAppSDK: nothing to set up without the SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
