/*
 * An AsyncTask subclass whose subclass supplies xuli, the step that uses the result. onPreExecute
 * shows the progress bar, doInBackground fills the shared parsed list, and onPostExecute hides the
 * bar, runs xulilist and then xuli, in that order. xulilist first takes every priority-1 entry
 * that is not this app's own package, then adds entries at the indexes ListRandom gives until five
 * are chosen. Creating any instance replaces the shared parsed list, so all instances read and
 * write the same two lists.
 */
package com.lib.chitiet;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.lib.tool.ListRandom;
import com.lib.tool.ServiceHandler;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the app list JSON, preferring the cached file "SolnefenAdmod" over the network, and parses it
 * into contactListTemp in the background. Then, on the UI thread, it builds contactList and calls
 * xuli. Both lists are static, so every instance shares them.
 */
public abstract class LoadData extends AsyncTask<String, Void, Void> {

	// JSON Node names
	private static final String tpackage_name = "package_name";
	/**
	 * Keys looked up in each object of the "results" array; a key that is absent falls back to the
	 * default set in the loop, except for the required ones.
	 */
	private static final String tcategory = "category";
	private static final String tcat_int = "cat_int";
	private static final String tcat_key = "cat_key";
	private static final String tcat_type = "cat_type";
	private static final String tcontent_rating = "content_rating";
	private static final String tdescription = "description";
	private static final String tdownloads = "downloads";
	private static final String tpromo_video = "promo_video";
	private static final String trating = "rating";
	private static final String tsize = "size";
	private static final String ttitle = "title";
	private static final String twebsite = "website";
	private static final String tdeveloper = "developer";
	private static final String tnumber_ratings = "number_ratings";
	private static final String ticon = "icon";
	private static final String ticon_72 = "icon_72";
	private static final String tmarket_url = "market_url";
	private static final String tscreenshots = "screenshots";
	private static final String tversion = "version";
	private static final String tpriority = "priority";

	// json array
	JSONArray contacts = null;
	/**
	 * Every parsed entry. xulilist removes the priority-1 entries from it, so after onPostExecute
	 * it holds only the entries left over.
	 */
	private static ArrayList<Appinfo1> contactListTemp;
	/**
	 * The selection that xulilist rebuilds from scratch on each run; xuli and any other reader see
	 * it only after onPostExecute.
	 */
	public static ArrayList<Appinfo1> contactList;

	private ProgressBar progressBar;
	Context ct;
	String id_2;
	

	/**
	 * pb must not be null, because onPreExecute and onPostExecute both change its visibility.
	 */
	public LoadData(Context c, ProgressBar pb) {
		ct = c;

		contactListTemp = new ArrayList<Appinfo1>();
		contactListTemp.clear();
		progressBar = pb;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Showing the progress bar
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads an app-private file and joins its lines with no separator, which leaves JSON text
	 * valid. A missing or unreadable file gives "", so the caller's length check sends it to the
	 * network.
	 */
	protected String readFromFile(String namefile, Context ct) {

		String ret = "";

		try {
			InputStream inputStream = ct.openFileInput(namefile);

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();

				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}

				inputStream.close();
				ret = stringBuilder.toString();
			}
		} catch (FileNotFoundException e) {
			Log.e("Loi", "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e("Loi", "Can not read file: " + e.toString());
		}

		return ret;
	}

	/**
	 * MODE_PRIVATE replaces any earlier content of the file. A write failure is only logged, so
	 * the next run finds no cache and fetches again.
	 */
	private static void writeToFile(String noidung, String namefile, Context ct) {
		try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					ct.openFileOutput(namefile, Context.MODE_PRIVATE))) {

			outputStreamWriter.write(noidung);
			outputStreamWriter.close();
			Log.d("luu", "luu thanh cong");
		} catch (IOException e) {
			Log.e("Loi", "File write failed: " + e.toString());
		}
	}

	@Override
	protected Void doInBackground(String... arg0) {

		String jsonStr = readFromFile("SolnefenAdmod", ct);
		// Text shorter than 10 characters, including the "" returned for a missing file, counts as
		// no cache.
		if (jsonStr.length() < 10) {
			try{
			
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();
			
			// Making a request to url and getting response
			jsonStr = sh.makeServiceCall(arg0[0], 1);
			// arg0[0] is the address passed to execute. Only a reply longer than 10 characters is
			// cached, so an empty reply is fetched again next time. If makeServiceCall throws,
			// jsonStr keeps the short cached text and the branch below logs that no data came.
			if(jsonStr.length()>10)
			{
				writeToFile(jsonStr, "SolnefenAdmod",ct);
			}
			Log.e("vao day", arg0[0]);
			}catch(Exception e)
			{
				
			}
		}

		if (jsonStr.length() > 10) {
			
			try {
				Log.e("Json Admodapps1pro", jsonStr);
				// The top-level object must hold a "results" array. A parse failure here or
				// partway through the loop is caught below, and the entries added before it stay
				// in the list.
				JSONObject jsonObj = new JSONObject(jsonStr);

				// Getting JSON Array node
				contacts = jsonObj.getJSONArray("results");

				// looping through All Contacts
				for (int i = 0; i < contacts.length(); i++) {
					// The five strings below and the screenshots array are required. An item that
					// lacks one is left out, and the items after it are still read.
					JSONObject c = contacts.getJSONObject(i);

					try {
						String package_name = c.getString(tpackage_name);
						String title = c.getString(ttitle);
						String icon = c.getString(ticon);
						String market_url = c.getString(tmarket_url);
						String description = c.getString(tdescription);

						JSONArray jscreenshots = c.getJSONArray(tscreenshots);
						ArrayList<String> anh = new ArrayList<String>();
						for (int j = 0; j < jscreenshots.length(); j++) {
							anh.add(jscreenshots.getString(j));
						}

						// Defaults, set anew for each item: an item missing one of these fields, or
						// priority, gets the default, not the value read for the item before it.
						String category = "";
						String cat_int = "";
						String cat_key = "";
						String cat_type = "";
						String content_rating = "";
						String downloads = "0";
						String promo_video = "";
						String rating = "1";
						String size = "";
						String version = "1.0.0";
						String website = "";
						String developer = "";
						String number_ratings = "1";
						String icon_72 = "";
						int p = 0;

						try {
							category = c.getString(tcategory);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "category");
						}

						try {
							cat_int = c.getString(tcat_int);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "cat_int");
						}

						try {
							cat_key = c.getString(tcat_key);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "cat_key");
						}

						try {
							cat_type = c.getString(tcat_type);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "cat_type");
						}

						try {
							content_rating = c.getString(tcontent_rating);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "content_rating");
						}

						try {
							downloads = c.getString(tdownloads);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "downloads");
						}

						try {
							promo_video = c.getString(tpromo_video);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "promo_video");
						}

						try {
							rating = c.getString(trating);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "rating");
						}

						try {
							size = c.getString(tsize);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "size");
						}

						try {
							version = c.getString(tversion);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "version");
						}

						try {
							website = c.getString(twebsite);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "website");
						}

						try {
							developer = c.getString(tdeveloper);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "developer");
						}

						try {
							number_ratings = c.getString(tnumber_ratings);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "number_ratings");
						}

						try {
							icon_72 = c.getString(ticon_72);

						} catch (Exception e) {
							Log.e("Lỗi load json ", "icon_72");
						}

						try {
							// Priority arrives as a string. Non-numeric text leaves p at 0.
							p = Integer.parseInt(c.getString(tpriority));

						} catch (Exception e) {
							Log.e("Lỗi load json ", "priority");
						}

						Appinfo1 appinfo = new Appinfo1(package_name, category,
								cat_int, cat_key, cat_type, content_rating,
								description, downloads, promo_video, rating, size,
								anh, title, version, website, developer,
								number_ratings, icon, icon_72, market_url,p);

						// adding contact to contact list
						contactListTemp.add(appinfo);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} 
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			Log.e("ServiceHandler", "Couldn't get any data from the url");
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Hiding the progress bar
		progressBar.setVisibility(View.INVISIBLE);
		// xulilist has to run first so that contactList is built before the subclass's xuli reads
		// it.
		xulilist();
		xuli();
	}

	/**
	 * Subclass hook run on the UI thread once contactList holds the selection.
	 */
	abstract public void xuli();

	void xulilist() {

		contactList = new ArrayList<Appinfo1>();
		try { // xu li danh dau chon
			// Removing an entry shifts the next one into index i, so i-- makes the loop look at
			// that index again. For [A(p1), B(p1), C(p0)], A moves out and leaves [B, C], i
			// returns to 0, B moves out, and C stays.
			for (int i = 0; i < contactListTemp.size(); i++) {
				Appinfo1 tmp = contactListTemp.get(i);
				if (tmp.getPriority() == 1
						&& !tmp.getPackage_name().trim()
								.equals(ct.getPackageName())) {
					contactList.add(tmp);
					contactListTemp.remove(tmp); // xoa khoi danh sach
					i--;
				}
			}
		} catch (Exception e) {
		}

		try {
			ListRandom x = new ListRandom();
			// The loop below reads contactListTemp at the indexes in s, in the order they appear.
			int s[] = x.locmang(contactListTemp.size());
			// runs past the end of s on purpose; the exception ends the loop
			int i = 0;
			// Because the test comes after the body, one entry is still read, and added if it is
			// not this app, even when the first pass has already picked five or more. An empty
			// contactListTemp makes get throw, and contactList keeps only the priority picks.
			do {

				Appinfo1 tmp = contactListTemp.get(s[i]);
				if (!tmp.getPackage_name().equals(ct.getPackageName()))
					contactList.add(contactListTemp.get(s[i]));
				i++;
			} while (5 > contactList.size());
		} catch (Exception e) {

		}


	}

}
