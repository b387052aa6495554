// Stand-in for StartApp's Ad: what its listeners are handed.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
