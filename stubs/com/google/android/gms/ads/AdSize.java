// Stand-in for the ad sizes of Google's ad SDK, which is not served here.
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * Carries no size in this stub, unlike the SDK's 320 by 50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
