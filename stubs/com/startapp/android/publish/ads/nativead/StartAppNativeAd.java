// Stand-in for StartApp's StartAppNativeAd: a load is received about a second later on the main
// looper with as many ads as asked for. No network.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
	private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

	public StartAppNativeAd(Context context) {
	}

	public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			nativeAds.clear();
			for (int i = 1; i <= preferences.adsNumber; i++) {
				Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
				image.eraseColor(Color.rgb(0, 120, 215));
				nativeAds.add(new NativeAdDetails("Free App " + i, image,
						"https://example.com/app" + i));
			}
			// Never calls onFailedToReceiveAd, which the real SDK calls when no ad is available.
			listener.onReceiveAd(this);
		}, 1000);
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}
}
