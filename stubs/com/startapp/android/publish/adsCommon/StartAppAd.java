// Stand-in for StartApp's StartAppAd: every load is received about a second later on the main
// looper; showAd() shows nothing. No network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
	public enum AdMode {
		REWARDED_VIDEO
	}

	public StartAppAd(Context context) {
	}

	public static void disableSplash() {
	}

	public void loadAd(AdEventListener listener) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onReceiveAd(this), 1000);
	}

	public void loadAd(AdMode mode, AdEventListener listener) {
		loadAd(listener);
	}

	public void showAd() {
	}

	/**
	 * Drops the listener, so onVideoCompleted never fires here, while the real SDK calls it after
	 * a rewarded video.
	 */
	public void setVideoListener(VideoListener listener) {
	}
}
