package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's banner size (stubs/: the ad network is not rebuilt).
 */
public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
