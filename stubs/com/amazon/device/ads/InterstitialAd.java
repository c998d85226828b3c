package com.amazon.device.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Amazon ads SDK's full-screen ad (stubs/: the ad network is not rebuilt). A load
 * is answered later on the main looper and succeeds with an app key registered; showAd() opens a
 * dialog that reads "Ad" once loaded, and does nothing before.
 */
public class InterstitialAd {
	private final Activity activity;
	private boolean loaded;

	public InterstitialAd(Activity activity) {
		this.activity = activity;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = AdRegistration.appKey != null;
			}
		});
	}

	public void showAd() {
		if (loaded) {
			new AlertDialog.Builder(activity).setMessage("Ad").show();
		}
	}
}
