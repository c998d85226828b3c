package com.startapp.android.publish.banner;

import android.view.View;

/**
 * Stand-in for the StartApp SDK's banner listener (stubs/: the ad network is not rebuilt).
 */
public interface BannerListener {
	void onClick(View view);

	void onFailedToReceiveAd(View view);

	void onReceiveAd(View view);
}
