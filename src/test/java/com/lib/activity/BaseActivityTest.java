/*
 * Checks the shared helpers of SolneFenActivity and SolneFenFragmentActivity through their side
 * effects, read from Robolectric shadows. These cover vibration time, clipboard, toasts, started
 * intents, the info dialog's picture, connectivity, locale, assets, private files and shared
 * preferences. The small helpers turn each started intent and dialog into a value that one
 * assertEquals can compare.
 */
package com.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.widget.ImageView;

import com.lib.R;
import com.solnefen.drawing.MainActivity;
import com.solnefen.drawing.Paint_Vector;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two base activities, through the app's own screens that extend them. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	private static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Gives the action, then the data URI if there is one, or else EXTRA_TEXT, so a view and a
		// share compare the same way. getNextStartedActivity consumes the intent, so each call
		// reads the next one started.
		return intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static void assertSystemReached(Activity activity, long vibrated, String copied) {
		// The vibrator shadow keeps the last duration asked for. The clipboard's first item must
		// be the copied text, and the latest toast the given message.
		assertEquals(vibrated, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(copied, ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
				.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
	}

	private static int infoPicture() {
		ImageView picture = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imthongtin);
		// The info picture is set as the background of imthongtin, not as its image, so the
		// resource id comes from getBackground.
		return shadowOf(picture.getBackground()).getCreatedFromResId();
	}

	@Test
	public void activityBaseShowsItsLayoutAndHelpers() {
		SolneFenActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(screen.findViewById(R.id.im_picture));
		screen.vibrate(120);
		// Non-ASCII text shows that the clipboard keeps the characters unchanged.
		SolneFenActivity.onClickCopy(screen, "Đức", "Copied");
		assertSystemReached(screen, 120, "Đức");
		screen.makeToast("Hello");
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());

		screen.shareLink("Try it", "com.example.app");
		// shareLink appends two newlines and the Play Store details URL of the package to the
		// message.
		assertEquals("android.intent.action.SEND Try it\n\nhttps://play.google.com/store/apps/details?id=com.example.app", next(screen));
		screen.rateApp("com.example.app");
		assertEquals("android.intent.action.VIEW market://details?id=com.example.app", next(screen));
		screen.moreApp();
		// The two bases point moreApp at different sites, as the next test shows.
		assertEquals("android.intent.action.VIEW http://adhost.example/", next(screen));
		screen.dialogInfo(true);
		assertEquals(R.drawable.thongtinnhomtv, infoPicture());
		screen.dialogInfo(false);
		assertEquals(R.drawable.thongtinnhomta, infoPicture());

		assertTrue(screen.isOnline());
		shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(screen.isOnline());
		// getsize scales dp by the display density and truncates to int; at density 1.5, 50 gives
		// 75.
		assertEquals((int) (50 * screen.getResources().getDisplayMetrics().density), screen.getsize(screen, 50));
		// The default locale is saved and restored around setLanguage, so the change does not leak
		// into later tests.
		Locale before = Locale.getDefault();
		screen.setLanguage("vi");
		assertEquals("vi", screen.getResources().getConfiguration().locale.getLanguage());
		Locale.setDefault(before);
	}

	@Test
	public void fragmentActivityBaseShowsItsLayoutAndHelpers() {
		SolneFenFragmentActivity screen = Robolectric.buildActivity(Paint_Vector.class).setup().get();
		assertNotNull(screen.findViewById(R.id.drawing));
		screen.vibrate(80);
		SolneFenFragmentActivity.onClickCopy(screen, "Bé", "Copied");
		assertSystemReached(screen, 80, "Bé");

		screen.shareLink("Try it", "com.example.app");
		assertEquals("android.intent.action.SEND Try it\n\nhttps://play.google.com/store/apps/details?id=com.example.app", next(screen));
		screen.rateApp("com.example.app");
		assertEquals("android.intent.action.VIEW market://details?id=com.example.app", next(screen));
		screen.moreApp();
		assertEquals("android.intent.action.VIEW http://moreapps.example/", next(screen));
		screen.dialogInfo(true);
		assertEquals(R.drawable.thongtinnhomtv, infoPicture());
		assertTrue(screen.isOnline());
	}

	@Test
	public void textFilesAndPreferencesFollowTheirRules() {
		SolneFenActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		SolneFenFragmentActivity other = Robolectric.buildActivity(Paint_Vector.class).setup().get();
		// ReplaceUnicode strips the Vietnamese marks and maps Đ to plain D.
		assertEquals("Duc Ba", SolneFenActivity.ReplaceUnicode("Đức Bà"));
		assertEquals("Duc Ba", SolneFenFragmentActivity.ReplaceUnicode("Đức Bà"));

		String page = "<p>Hello</p><img src=\"pic.png\"><img src= \"icon.png\">\n";
		// readHtmlFile prefixes each img src with the asset folder URL and writes "src=" with one
		// space whether or not the source had one. readTextData returns the asset unchanged, final
		// newline included.
		String pointed = "<p>Hello</p><img src= \"file:///android_asset/pic.png\"><img src= \"file:///android_asset/icon.png\">\n";
		assertEquals(page, SolneFenActivity.readTextData(screen, "page.html"));
		assertEquals(pointed, SolneFenActivity.readHtmlFile(screen, "page.html"));
		assertEquals(pointed, SolneFenFragmentActivity.readHtmlFile(other, "page.html"));
		assertNull(SolneFenActivity.readHtmlFile(screen, "missing.html"));
		assertNull(SolneFenFragmentActivity.readHtmlFile(other, "missing.html"));

		screen.writeToFile("one\ntwo", "notes");
		assertEquals("one\ntwo", screen.readFromFile("notes"));
		// readFromFile gives an empty string, not null, for a file never written. Lines keep the
		// newline between them, and none is added at the end.
		assertEquals("", screen.readFromFile("missing"));
		other.writeToFile("three\nfour", "notes");
		assertEquals("three\nfour", other.readFromFile("notes"));
		assertEquals("", other.readFromFile("missing"));

		// getPreferences returns the default until savePreferences stores a value under that file
		// name and key.
		assertEquals(3, screen.getPreferences("settings", "level", 3));
		screen.savePreferences("settings", "level", 7);
		assertEquals(7, screen.getPreferences("settings", "level", 3));
		assertEquals(3, other.getPreferences("other", "level", 3));
		other.savePreferences("other", "level", 9);
		assertEquals(9, other.getPreferences("other", "level", 3));
	}
}
