// Stand-in for the full-screen ad of Google's ad SDK, which is not served here; the ad service is not rebuilt, so no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void setAdListener(AdListener adListener) {
	}

	/**
	 * Shows nothing in this stub; the SDK shows a loaded ad.
	 */
	public void show() {
	}
}
