/*
 * Runs LoadData's AsyncTask steps by hand on the test thread and reads the static contactList they
 * fill. The cache file SolnefenAdmod decides whether any request is made. The local server answers
 * feedUrl with stubs/catalog/catalog.json, while its URL without package_name yields no apps.
 */
package com.lib.chitiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ProgressBar;

import com.adhost.catalog.CatalogServer;

import java.io.File;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app list's rules: the cache, the order and size of the list, the parse, the size text. */
@RunWith(RobolectricTestRunner.class)
public class LoadDataTest {
	private static CatalogServer catalog;
	private static String feedUrl;
	private final Context ct = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startCatalog() throws Exception {
		catalog = new CatalogServer(0, new File("stubs/catalog"));
		// This class calls the server's port directly rather than going through the proxy
		// settings.
		feedUrl = "http://127.0.0.1:" + catalog.getPort() + "/action/get-app.php?package_name=com.solnefen.drawing";
	}

	@AfterClass
	public static void stopCatalog() {
		catalog.stop();
	}

	private static String app(String packageName) {
		// The smallest item these tests need: a package plus title, icon, market_url, description
		// and screenshots fields.
		return "{\"package_name\":\"" + packageName + "\",\"title\":\"t\",\"icon\":\"i\","
				+ "\"market_url\":\"m\",\"description\":\"d\",\"screenshots\":[]}";
	}

	/** Runs a LoadData on url, and gives the packages of the list that it hands to xuli. */
	private List<String> load(String url) {
		final boolean[] handed = { false };
		LoadData task = new LoadData(ct, new ProgressBar(ct)) {
			@Override
			public void xuli() {
				handed[0] = true;
			}
		};
		// Calling the three steps in order on this thread keeps the load synchronous, so
		// contactList is complete when load returns.
		task.onPreExecute();
		task.doInBackground(url);
		// xuli is overridden only to record that onPostExecute reached it.
		task.onPostExecute(null);
		assertTrue(handed[0]);
		List<String> packages = new ArrayList<String>();
		for (Appinfo1 app : LoadData.contactList) {
			packages.add(app.getPackage_name());
		}
		return packages;
	}

	private void cache(String text) throws Exception {
		OutputStreamWriter out = new OutputStreamWriter(ct.openFileOutput("SolnefenAdmod", Context.MODE_PRIVATE));
		out.write(text);
		out.close();
	}

	private String cached() throws Exception {
		return new String(Files.readAllBytes(ct.getFileStreamPath("SolnefenAdmod").toPath()));
	}

	@Test
	public void aCacheOfTenCharactersOrMoreIsUsedWithoutARequest() throws Exception {
		// The cached text is well over ten characters, so LoadData reads it and never asks the
		// server.
		cache("{\"results\":[" + app("com.example.cached") + "]}");
		assertEquals(Arrays.asList("com.example.cached"), load(feedUrl));
	}

	@Test
	public void aShortCacheFetchesAndOnlyALongResponseIsCached() throws Exception {
		// Two characters is under the limit, so a request goes out. Its result does not replace
		// the cache, which stays "{}".
		cache("{}");
		String failing = "http://127.0.0.1:" + catalog.getPort() + "/action/get-app.php";
		assertEquals(0, load(failing).size());
		assertEquals("{}", cached());

		assertEquals(5, load(feedUrl).size());
		assertEquals(new String(Files.readAllBytes(new File("stubs/catalog/catalog.json").toPath())), cached());
	}

	@Test
	public void priorityAppsComeFirstInFeedOrderAndThisAppIsLeftOut() {
		// Repeated because the rest of the list comes in random order. Only the first two places,
		// the size of the set and this app's absence are fixed.
		for (int run = 0; run < 5; run++) {
			List<String> packages = load(feedUrl);
			assertEquals(Arrays.asList("com.solnefen.puzzle", "com.solnefen.abc"), packages.subList(0, 2));
			assertEquals(5, new HashSet<String>(packages).size());
			assertTrue(!packages.contains("com.solnefen.drawing"));
		}
	}

	@Test
	public void anItemMissingARequiredFieldIsLeftOut() throws Exception {
		cache("{\"results\":[" + app("com.example.first") + ",{\"package_name\":\"com.example.noicon\"},"
				+ app("com.example.third") + "]}");
		// Compared as sets because the order is random. The item with only a package name is
		// dropped, and its neighbours on both sides are kept.
		assertEquals(new HashSet<String>(Arrays.asList("com.example.first", "com.example.third")), new HashSet<String>(load(feedUrl)));
	}

	@Test
	public void appSizeIsGivenInMegaKiloOrBytes() {
		// Sizes step by 1024: 2621440 / 1048576 gives 2.5M, and 1536 / 1024 gives 1.5K. Below 1024
		// the size stays in bytes, zero and negative sizes give 0M, and whole results drop the
		// ".0".
		assertEquals("2.5M", AdapterList.getAppSize("2621440").toString());
		assertEquals("1M", AdapterList.getAppSize("1048576").toString());
		assertEquals("1.5K", AdapterList.getAppSize("1536").toString());
		assertEquals("512B", AdapterList.getAppSize("512").toString());
		assertEquals("0M", AdapterList.getAppSize("0").toString());
		assertEquals("0M", AdapterList.getAppSize("-3").toString());
		try {
			AdapterList.getAppSize("2.5M");
			throw new AssertionError("text that is no number was taken");
		} catch (NumberFormatException expected) {
		}
	}
}
