/*
 * Places banner and full-screen ads with a fallback chain: Google Mobile Ads first, StartApp when
 * that load fails, and Amazon through AdAmazon when StartApp fails. Ad unit ids and StartApp
 * application ids go through Deckey.decrypt before use. Interstitial state lives in two static
 * fields, so an init method must run before the matching show method, and each new init replaces
 * the earlier ad. Banners go either into a caller's LinearLayout once loaded or into an overlay
 * added on top of the activity content; several methods cast the Context to Activity and need one.
 */
package com.lib.admod;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.BannerListener;
import com.startapp.android.publish.banner.banner3d.Banner3D;

public class Admod {

	/**
	 * Set by initadmodFullScreen and initAdFullScreen, read by showAdmodFullScreen and
	 * showAdFullScreen; null until one init runs.
	 */
	private static InterstitialAd interstitialAd;
	private static StartAppAd startAppAd;

	public static void admodLayout(final Context ct, final int id_layout,
			String id_admod) {

		try {
			// If decryption throws, the string is used exactly as passed in.
			id_admod = Deckey.decrypt(id_admod);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Khai báo ads
		final AdView mAdView;
		mAdView = new AdView((Activity) ct);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(id_admod);
		// Init adview và ads
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mAdView.setAdListener(new AdListener() {
			// Removing before adding keeps a reload from adding a view that already has this
			// parent, which addView would reject; the first time, removeView does nothing.
			@Override
			public void onAdLoaded() {
				((LinearLayout) ((Activity) ct).findViewById(id_layout))
						.removeView(mAdView);
				((LinearLayout) ((Activity) ct).findViewById(id_layout))
						.addView(mAdView);
			}
		});
	}

	// Không có layout
	public static void admodNoLayout(Context ct, String id_admod,
			Boolean isBottom) {

		// Khai báo ads
		try {
			id_admod = Deckey.decrypt(id_admod);

		} catch (Exception e) {
			e.printStackTrace();
		}
		AdView mAdView;
		mAdView = new AdView(ct);
		mAdView.setAdUnitId(id_admod);
		mAdView.setAdSize(AdSize.SMART_BANNER);

		// Init adview và ads
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// No target layout is needed: the banner goes into an overlay built by createLayout.
		createLayout(isBottom, mAdView, (Activity) ct);
	}

	/**
	 * Wraps obj in a new RelativeLayout that fills the activity and is added over the existing
	 * content with addContentView; obj sits bottom-centered when isbottom is true, otherwise
	 * top-centered.
	 */
	private static RelativeLayout createLayout(boolean isbottom, View obj,
			Activity myActivity) {

		RelativeLayout lnAd = new RelativeLayout(myActivity);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (isbottom) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else {
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		lnAd.addView(obj, lp);
		myActivity.addContentView(lnAd, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return lnAd;
	}

	// FullScreen
	public static void initadmodFullScreen(Context ct, String AD_UNIT_ID) {
		String id = null;
		try {
			// If decrypt throws, id stays null and that null is set as the unit id.
			id = Deckey.decrypt(AD_UNIT_ID);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Khai báo ads
		interstitialAd = new InterstitialAd(ct);
		interstitialAd.setAdUnitId(id);

		// Khởi tạo quảng cáo
		try {

			AdRequest adRequest = new AdRequest.Builder().build();
			// Any exception from building or loading the request is swallowed, leaving an unloaded
			// ad in the field.
			interstitialAd.loadAd(adRequest);
		} catch (Exception ex) {

		}
	}

	public static void showAdmodFullScreen() {
		try {
			// Throws, caught here, when no full-screen init has run and interstitialAd is still
			// null.
			interstitialAd.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	// full admod, lỗi thì chuyển sang StartApp full
	public static void initAdFullScreen(Context ct, String idAdmodFull,
			 String idDeveloperStartApp,
			 String idAplicationStartApp, String idAmazon) {

		// Khai báo ads
		try {
			idAdmodFull = Deckey.decrypt(idAdmodFull);

		} catch (Exception e) {
			e.printStackTrace();
		}
		interstitialAd = new InterstitialAd(ct);
		interstitialAd.setAdUnitId(idAdmodFull);

		// Khởi tạo quảng cáo
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		// Only a failed load triggers fallback, which starts a StartApp interstitial that in turn
		// falls back to Amazon.
		interstitialAd.setAdListener(new AdListener() {


			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("Load admod full", "Loi");
				Admod.initStartAppFullScreen(ct, idDeveloperStartApp, idAplicationStartApp, idAmazon);
			}
		});
	}
	
	// init banner admod, lỗi thì chuyển sang StartApp
	public static void AdLayout(final Context ct, final int id_layout,
			String idAdmod, final String idDeveloperStartApp,
			 final String idAplicationStartApp, final String idAmazon) {

		try {
			idAdmod = Deckey.decrypt(idAdmod);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Khai báo ads
		final AdView mAdView;
		mAdView = new AdView((Activity) ct);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(idAdmod);
		// Init adview và ads
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Listener cho ads
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				((LinearLayout) ((Activity) ct).findViewById(id_layout))
						.removeView(mAdView);
				((LinearLayout) ((Activity) ct).findViewById(id_layout))
						.addView(mAdView);
			}

			// On a failed banner load, StatappLayout takes over the same layout and carries the
			// Amazon key for its own failure case.
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("Loi load quang cao admod banner", "loi");
				Admod.StatappLayout(ct, id_layout, idDeveloperStartApp,
						idAplicationStartApp, idAmazon);

			}

		});

	}

	public static void showAdFullScreen() {

		System.out.println("Show ad");
		// Each fallback step runs only if the previous show call throws, not when an ad simply has
		// not loaded.
		try {
			interstitialAd.show();
		} catch (Exception e) {
			Log.e("show ad admod", "loi");
			try {
				Admod.showStartappFullScreen();
			} catch (Exception e2) {
				Log.e("show ad starapp", "loi");
				try {
					AdAmazon.showAdAmazonFull();
				} catch (Exception e4) {
					Log.e("show ad amazone", "loi");
					
				}
				
			}
		}
	}

	// ads banner for startapp
	public static void StatappLayout(final Context ct, final int id_layout,
			String idDeveloperStartApp, String idAplicationStartApp,String idAmazon) {
		final LinearLayout mainLayouts;
		try {
			idAplicationStartApp = Deckey.decrypt(idAplicationStartApp);

		} catch (Exception e) {
			e.printStackTrace();
		}
		mainLayouts = (LinearLayout) ((Activity) ct).findViewById(id_layout);
		// idDeveloperStartApp must be non-null; an empty value is swapped for a fixed default
		// string. The application id passed here is the decrypted one.
		StartAppSDK.init(ct, idDeveloperStartApp.equals("") ? "YOUR_STARTAPP_DEVELOPER_ID" : idDeveloperStartApp, idAplicationStartApp, true);
		final Banner3D startAppBanner;
		startAppBanner = new Banner3D(ct);
		// 50 dp minimum height, converted to pixels by getsize.
		startAppBanner.setMinimumHeight(getsize(ct, 50));

		startAppBanner.setBannerListener(new BannerListener() {
			@Override
			public void onClick(View arg0) {
			}

			@Override
			public void onFailedToReceiveAd(View arg0) {
				// The Amazon banner is added to the same layout as the last resort.
				AdAmazon.AdLayoutAmazon(ct, id_layout,idAmazon);
			}

			@Override
			public void onReceiveAd(View arg0) {

				try {

					// Clears whatever the layout holds, such as an earlier banner, so the StartApp
					// banner replaces it.
					mainLayouts.removeAllViews();
				} catch (Exception e) {

				}
				mainLayouts.addView(startAppBanner);

			}
		});

	}

	/**
	 * Converts dp to pixels using the screen density and truncates; for example, 50 dp at density
	 * 1.5 gives 75 px.
	 */
	static int getsize(Context ct, int size) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				size, ct.getResources().getDisplayMetrics());
	}

	public static void initStartAppFullScreen(final Context ct, String idDeveloperStartApp,
			String idAplicationStartApp, final String idAmazon) {

		try {
			idAplicationStartApp = Deckey.decrypt(idAplicationStartApp);

		} catch (Exception e) {
			e.printStackTrace();
		}
		StartAppSDK.init(ct, idDeveloperStartApp.equals("") ? "YOUR_STARTAPP_DEVELOPER_ID" :idDeveloperStartApp, idAplicationStartApp, true);
		// Replaces any earlier StartApp interstitial used by showStartappFullScreen.
		startAppAd = new StartAppAd(ct);
		startAppAd.load(new AdEventListener() {

			@Override
			public void onReceiveAd(Ad arg0) {
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0) {
				// A failed StartApp load starts loading the Amazon interstitial, which
				// showAdFullScreen tries last.
				AdAmazon.initAdAmazonFull(ct,idAmazon);

			}
		});
		// The slider is shown at once, whether or not the interstitial load succeeds.
		StartAppAd.showSlider((Activity) ct);
	}

	public static void showStartappFullScreen() {
		try {
			// A NullPointerException when initStartAppFullScreen never ran is caught and printed
			// here.
			startAppAd.show();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}
}
