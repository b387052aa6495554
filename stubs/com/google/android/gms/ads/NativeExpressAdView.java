// Stand-in for Google Mobile Ads' NativeExpressAdView: these banners are no longer served, so a
// load fails with no fill (3) about a second later on the main looper. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
	private AdListener listener = new AdListener();

	/**
	 * Unlike the real view, this stub reads no ad size or unit ID from attrs.
	 */
	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onAdFailedToLoad(3), 1000);
	}
}
