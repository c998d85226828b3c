package com.startapp.android.publish.banner.banner3d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.BannerListener;

/**
 * Stand-in for the StartApp SDK's banner (stubs/: the ad network is not rebuilt). It loads once
 * made, answering later on the main looper: it succeeds when StartAppSDK has a non-empty
 * application id, and the banner then reads "Ad".
 */
public class Banner3D extends TextView {
	private BannerListener bannerListener;

	public Banner3D(Context context) {
		super(context);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				boolean loaded = StartAppSDK.canLoad();
				if (loaded) {
					setText("Ad");
				}
				if (bannerListener == null) {
					return;
				}
				if (loaded) {
					bannerListener.onReceiveAd(Banner3D.this);
				} else {
					bannerListener.onFailedToReceiveAd(Banner3D.this);
				}
			}
		});
	}

	public void setBannerListener(BannerListener bannerListener) {
		this.bannerListener = bannerListener;
	}
}
