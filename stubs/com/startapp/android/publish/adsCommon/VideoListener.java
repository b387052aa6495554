// Stand-in for StartApp's VideoListener.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
	void onVideoCompleted();
}
