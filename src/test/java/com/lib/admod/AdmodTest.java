/*
 * Drives Admod and AdAmazon against ad views that load on the main looper. A banner lands as the
 * only child of the app's layout, and a full-screen ad shows as an AlertDialog whose message is
 * Ad. Since loading happens on the looper, tests idle it before checking. An empty id makes a
 * network be passed over for the next one.
 */
package com.lib.admod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Banners and full-screen ads, each network and the fall-backs from one to the next. */
@RunWith(RobolectricTestRunner.class)
public class AdmodTest {
	private static final int BANNER = 0x7f0f0001;

	/** An activity whose content is the LinearLayout BANNER, as an app gives Admod. */
	private static Activity activityWithBannerLayout() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout layout = new LinearLayout(activity);
		layout.setId(BANNER);
		activity.setContentView(layout);
		return activity;
	}

	private static TextView bannerIn(Activity activity) {
		// Idling first lets the pending load add the banner, and exactly one child must be there.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup layout = (ViewGroup) activity.findViewById(BANNER);
		assertEquals(1, layout.getChildCount());
		TextView banner = (TextView) layout.getChildAt(0);
		assertEquals("Ad", banner.getText().toString());
		return banner;
	}

	/** Whether a full-screen ad shows now; it is closed again. */
	private static boolean fullScreenAdShows() {
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		// Only the most recent alert dialog is checked. It counts only while it is showing with
		// the message Ad.
		boolean shows = ad != null && ad.isShowing() && "Ad".equals(shadowOf(ad).getMessage().toString());
		if (ad != null) {
			// Dismissing it means a later check sees this dialog as not showing unless a new ad
			// opened.
			ad.dismiss();
		}
		return shows;
	}

	@Test
	public void adMobBannerGoesIntoTheLayoutOnceLoadedOrOverTheContent() {
		Activity activity = activityWithBannerLayout();
		Admod.admodLayout(activity, BANNER, "banner-unit");
		// Before the looper runs, the layout is empty: the banner is added only once it has
		// loaded.
		assertEquals(0, ((ViewGroup) activity.findViewById(BANNER)).getChildCount());
		assertTrue(bannerIn(activity) instanceof AdView);

		Admod.admodNoLayout(activity, "banner-unit", true);
		Admod.admodNoLayout(activity, "banner-unit", false);
		// The first admodNoLayout call's container becomes content child 1 and the second's child
		// 2. true aligns the banner to the parent bottom; false leaves it unaligned there and
		// centres it horizontally.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		AdView bottom = (AdView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
		AdView top = (AdView) ((ViewGroup) content.getChildAt(2)).getChildAt(0);
		assertEquals("Ad", bottom.getText().toString());
		int[] bottomRules = ((RelativeLayout.LayoutParams) bottom.getLayoutParams()).getRules();
		int[] topRules = ((RelativeLayout.LayoutParams) top.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, bottomRules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(0, topRules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, topRules[RelativeLayout.CENTER_HORIZONTAL]);
	}

	@Test
	public void adMobFullScreenShowsOnlyOnceLoaded() {
		Activity activity = activityWithBannerLayout();
		Admod.initadmodFullScreen(activity, "full-unit");
		// Showing before the looper runs displays nothing, because the ad has not loaded yet.
		Admod.showAdmodFullScreen();
		assertFalse(fullScreenAdShows());
		shadowOf(Looper.getMainLooper()).idle();
		Admod.showAdmodFullScreen();
		assertTrue(fullScreenAdShows());
	}

	@Test
	public void bannerFallsBackFromAdMobToStartAppToAmazon() {
		Activity activity = activityWithBannerLayout();
		// With the first two ids empty, the StartApp id gives a Banner3D. With that id empty too,
		// the Amazon key gives an AdLayout.
		Admod.AdLayout(activity, BANNER, "", "", "startapp-app", "amazon-key");
		assertTrue(bannerIn(activity) instanceof Banner3D);

		activity = activityWithBannerLayout();
		Admod.AdLayout(activity, BANNER, "", "", "", "amazon-key");
		assertTrue(bannerIn(activity) instanceof AdLayout);
	}

	@Test
	public void fullScreenFallsBackFromAdMobToStartAppToAmazon() {
		Activity activity = activityWithBannerLayout();
		Admod.initAdFullScreen(activity, "full-unit", "", "startapp-app", "amazon-key");
		shadowOf(Looper.getMainLooper()).idle();
		// With an AdMob unit given, showAdFullScreen shows its ad once loaded.
		Admod.showAdFullScreen();
		assertTrue(fullScreenAdShows());

		Admod.initAdFullScreen(activity, "", "", "startapp-app", "amazon-key");
		shadowOf(Looper.getMainLooper()).idle();
		// With no AdMob unit, showStartappFullScreen shows the StartApp ad.
		Admod.showStartappFullScreen();
		assertTrue(fullScreenAdShows());

		Admod.initAdFullScreen(activity, "", "", "", "amazon-key");
		shadowOf(Looper.getMainLooper()).idle();
		// Without a StartApp id, the StartApp call shows nothing; the Amazon full-screen ad is the
		// one that was loaded.
		Admod.showStartappFullScreen();
		assertFalse(fullScreenAdShows());
		AdAmazon.showAdAmazonFull();
		assertTrue(fullScreenAdShows());

		// An empty Amazon key loads nothing, so showing it opens no ad.
		AdAmazon.initAdAmazonFull(activity, "");
		shadowOf(Looper.getMainLooper()).idle();
		AdAmazon.showAdAmazonFull();
		assertFalse(fullScreenAdShows());
	}
}
