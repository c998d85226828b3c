package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK's set-up (stubs/: the ad network is not rebuilt). It keeps the
 * application id that the StartApp ads load with.
 */
public class StartAppSDK {
	static String applicationId;

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		applicationId = appId;
	}

	/** Whether StartApp ads load: only with a non-empty application id. */
	public static boolean canLoad() {
		return applicationId != null && !applicationId.isEmpty();
	}
}
