// Stand-in for the ad callbacks of Google's ad SDK, which is not served here; no ad is ever filled, so the stand-in never calls them.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
