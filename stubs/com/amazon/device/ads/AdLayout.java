package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the Amazon ads SDK's banner (stubs/: the ad network is not rebuilt). A load is
 * answered later on the main looper: with an app key registered, the banner reads "Ad".
 */
public class AdLayout extends TextView {

	public AdLayout(Activity activity) {
		super(activity);
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (AdRegistration.appKey != null) {
					setText("Ad");
				}
			}
		});
	}
}
