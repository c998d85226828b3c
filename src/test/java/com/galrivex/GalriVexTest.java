/*
 * Exercises GalriVex's exit dialog and app list from a plain Activity, with all of the library's
 * HTTP traffic sent to one local catalog server. The helpers do three jobs. await pumps the main
 * looper so that background loads can post their results. exitStatusOf captures System.exit
 * instead of letting it end the JVM. goOffline removes the active network.
 */
package com.galrivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.adhost.catalog.CatalogServer;
import com.lib.R;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cross-promotion from an activity, against the catalog stand-in reached through the HTTP proxy
 * setting. GalriVex keeps its counters static: each test starts them at zero.
 */
@RunWith(RobolectricTestRunner.class)
public class GalriVexTest {
	private static CatalogServer catalog;
	private Activity activity;

	@BeforeClass
	public static void startCatalog() throws Exception {
		// Port 0 lets the server take any free port, which getPort reads back. The proxy
		// properties then route the library's plain HTTP requests to this server, whatever host
		// they name.
		catalog = new CatalogServer(0, new File("stubs/catalog"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(catalog.getPort()));
	}

	@AfterClass
	public static void stopCatalog() {
		// Clearing the proxy before stopping the server keeps later test classes in this JVM from
		// sending requests to a closed port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		catalog.stop();
	}

	@Before
	public void openActivity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		GalriVex.clickCount = 0;
		GalriVex.isShown = false;
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Each turn sleeps and then idles the main looper. This lets a background request finish
		// and then runs whatever it posted.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test when done still does not hold after the last turn.
		assertTrue(done.getAsBoolean());
	}

	/** The status that action ends the process with, kept from ending it; -1 if it does not. */
	static int exitStatusOf(Runnable action) {
		// A one-element array lets the anonymous manager hand the exit code back out of its
		// method.
		final int[] status = { -1 };
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission keeps the test's own work from being refused,
			// including restoring the manager in finally.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				// Throwing stops System.exit from ending the test JVM. The exception unwinds out
				// of action and is swallowed by the empty catch.
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			action.run();
		} catch (SecurityException e) {
		} finally {
			// The previous manager is restored even when action throws something else, so later
			// tests run without this one.
			System.setSecurityManager(previous);
		}
		return status[0];
	}

	private void goOffline() {
		// A null active network is how these tests make the activity count as offline.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static Dialog awaitAppList() throws InterruptedException {
		final Dialog list = ShadowDialog.getLatestDialog();
		// Waiting on ll_list's visibility lets the asynchronous catalog load finish before the
		// dialog is used.
		await(() -> list.findViewById(R.id.ll_list).getVisibility() == View.VISIBLE);
		return list;
	}

	@Test
	public void initCachesTheAppListOfThisPackage() throws Exception {
		// The server keeps its request count across tests, so this test measures from the count it
		// finds at the start.
		final int asked = catalog.listRequests(activity.getPackageName());
		GalriVex.init(activity);
		final String feed = new String(Files.readAllBytes(new File("stubs/catalog/catalog.json").toPath()));
		final File cache = activity.getFileStreamPath("SolnefenAdmod");
		// Checks that the cache file, once written, matches the served catalog file exactly.
		await(() -> {
			try {
				return cache.isFile() && new String(Files.readAllBytes(cache.toPath())).equals(feed);
			} catch (Exception e) {
				return false;
			}
		});
		// The second init also makes a request even though a cache now exists, so the count ends
		// two above its start.
		GalriVex.init(activity);
		await(() -> catalog.listRequests(activity.getPackageName()) == asked + 2);
	}

	@Test
	public void onlineExitDialogOpensTheSiteCancelsOrGoesToTheList() throws Exception {
		GalriVex.showAdmodSolnefen(activity);
		final Dialog exit = ShadowDialog.getLatestDialog();
		// bt_huy only dismisses the dialog and does not exit.
		exit.findViewById(R.id.bt_huy).performClick();
		assertFalse(exit.isShowing());

		// bt_co starts a view of the site and exits with status 0. The started intent is read
		// after the exit has been caught.
		assertEquals(0, exitStatusOf(() -> exit.findViewById(R.id.bt_co).performClick()));
		assertEquals("http://adhost.example", shadowOf(activity).getNextStartedActivity().getDataString());

		// Online, the first bt_thoat click turns the same dialog into the app list. Only a second
		// click exits, with status 1.
		exit.findViewById(R.id.bt_thoat).performClick();
		awaitAppList();
		assertEquals(1, exitStatusOf(() -> exit.findViewById(R.id.bt_thoat).performClick()));
	}

	@Test
	public void offlineExitDialogOnlyExitsOrCancels() {
		goOffline();
		GalriVex.showAdmodSolnefen(activity);
		final Dialog exit = ShadowDialog.getLatestDialog();
		// Offline, the dialog has no bt_co, and bt_thoat exits at once with status 1.
		assertNull(exit.findViewById(R.id.bt_co));
		assertEquals(1, exitStatusOf(() -> exit.findViewById(R.id.bt_thoat).performClick()));
	}

	@Test
	public void oplaisShowsTheListOnlineAndTheExitDialogOffline() throws Exception {
		// Online, showAdmodOplais goes straight to the app list; offline, it falls back to the
		// exit dialog.
		GalriVex.showAdmodOplais(activity);
		awaitAppList();

		goOffline();
		GalriVex.showAdmodOplais(activity);
		Dialog exit = ShadowDialog.getLatestDialog();
		assertNull(exit.findViewById(R.id.bt_co));
		exit.findViewById(R.id.bt_huy).performClick();
		assertFalse(exit.isShowing());
	}

	@Test
	public void appListShowsItsRowsOpensAndReportsTheTappedAppAndCloses() throws Exception {
		GalriVex.show(activity);
		final Dialog list = awaitAppList();
		ListView apps = (ListView) list.findViewById(R.id.lvListApp);
		assertEquals(5, apps.getAdapter().getCount());

		View row = apps.getAdapter().getView(1, null, apps);
		assertEquals("ABC Letters", ((TextView) row.findViewById(R.id.tv_tenapp)).getText().toString());
		assertEquals("1.5K", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
		assertTrue(((RatingBar) row.findViewById(R.id.rb_danhgia)).getRating() >= 4f);
		final ImageView icon = (ImageView) row.findViewById(R.id.im_iconapp);
		// Until the icon's download ends, the row shows the progress drawable. await then waits
		// for the fetched picture to replace it.
		assertEquals(R.drawable.my_progress_indeterminate, shadowOf(icon.getDrawable()).getCreatedFromResId());
		await(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.my_progress_indeterminate);

		// Tapping row 1 opens that app's market page and reports the click to the server, which
		// counts clicks per package.
		apps.performItemClick(row, 1, 0);
		assertEquals("market://details?id=com.solnefen.abc", shadowOf(activity).getNextStartedActivity().getDataString());
		await(() -> catalog.clicks("com.solnefen.abc") == 1);

		// tv_close exits with status 1 after starting an intent with CATEGORY_HOME that sends the
		// user to the home screen.
		assertEquals(1, exitStatusOf(() -> list.findViewById(R.id.tv_close).performClick()));
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
