package com.solnefen.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher activity as the launcher opens it, through the splash to the menu. This
 * is also the README's start command, and prints which screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void splashOpensTheMenuAfterAboutTwoSeconds() throws Exception {
		long start = System.currentTimeMillis();
		loading splash = Robolectric.buildActivity(loading.class).setup().get();
		ViewGroup banner = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(splash.getString(R.string.app_name), ((TextView) banner.getChildAt(0)).getText().toString());
		System.out.println("Screen: loading (layout banner)");

		Intent next = null;
		// The splash thread finishes the splash just after it opens the menu: wait for both.
		while ((next == null || !splash.isFinishing()) && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
			if (next == null) {
				next = shadowOf(splash).getNextStartedActivity();
			}
		}
		assertNotNull("the splash opened nothing", next);
		assertTrue(System.currentTimeMillis() - start >= 1900);
		assertEquals(Center.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Center menu = Robolectric.buildActivity(Center.class, next).setup().get();
		assertNotNull(menu.findViewById(R.id.ibtn_patterns));
		System.out.println("Screen: Center (layout center)");
	}

	@Test
	public void closingTheSplashEarlyOpensNoMenu() throws Exception {
		loading splash = Robolectric.buildActivity(loading.class).setup().pause().stop().destroy().get();
		Thread.sleep(2500);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
