package com.startapp.android.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the StartApp SDK's full-screen ad (stubs/: the ad network is not rebuilt). A load
 * is answered later on the main looper and succeeds when StartAppSDK has a non-empty application
 * id; show() opens a dialog that reads "Ad" once loaded, and does nothing before.
 */
public class StartAppAd implements Ad {
	private final Context context;
	private boolean loaded;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void load(final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = StartAppSDK.canLoad();
				if (loaded) {
					listener.onReceiveAd(StartAppAd.this);
				} else {
					listener.onFailedToReceiveAd(StartAppAd.this);
				}
			}
		});
	}

	public void show() {
		if (loaded) {
			new AlertDialog.Builder(context).setMessage("Ad").show();
		}
	}

	/** The slider is a small in-app promotion: the stand-in shows none. */
	public static void showSlider(Activity activity) {
	}
}
