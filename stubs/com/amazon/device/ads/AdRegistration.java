package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ads SDK's registration (stubs/: the ad network is not rebuilt). It keeps
 * the app key that Amazon ads load with, and refuses an empty one.
 */
public class AdRegistration {
	static String appKey;

	public static void enableLogging(boolean enable) {
	}

	public static void enableTesting(boolean enable) {
	}

	public static void setAppKey(String key) {
		if (key == null || key.isEmpty()) {
			throw new IllegalArgumentException("The app key is empty");
		}
		appKey = key;
	}
}
