/*
 * Loads Amazon interstitial and banner ads, each call first registering the given app key and
 * stopping early if the key is rejected. The interstitial is kept in a static field between the
 * load in initAdAmazonFull and the later showAdAmazonFull.
 */
package com.lib.admod;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;

public class AdAmazon {

	private static InterstitialAd interstitialAdA;

	public static void initAdAmazonFull(Context ct,String AppKey) {
		AdRegistration.enableLogging(true);
		AdRegistration.enableTesting(true);
		// Created before the key check, so a rejected key leaves an unloaded ad in the field.
		interstitialAdA = new InterstitialAd((Activity) ct);
		try {
			AdRegistration.setAppKey(AppKey);
		} catch (IllegalArgumentException e) {
			Log.e("amazon full", "IllegalArgumentException thrown: " + e.toString());	
			return;
		}
		
		interstitialAdA.loadAd();

	}

	public static void showAdAmazonFull() {

		// Throws NullPointerException if initAdAmazonFull never ran; Admod.showAdFullScreen
		// catches it.
		interstitialAdA.showAd();
	}

	public static void AdLayoutAmazon(Context ct, int idLayout,String AppKey) {
		AdRegistration.enableLogging(true);
		AdRegistration.enableTesting(true);
		try {
			AdRegistration.setAppKey(AppKey);
		}catch (IllegalArgumentException e) {
			Log.e("amazon layout", "IllegalArgumentException thrown: " + e.toString());
			return;
		}
	
		AdLayout ad = new AdLayout((Activity) ct);
		LinearLayout l = ( (LinearLayout) ( (Activity) ct).findViewById(idLayout) );
		l.addView(ad);
		ad.loadAd();
	}

}
