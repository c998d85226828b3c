/*
 * Offers an exit flow: it shows a confirmation dialog and, when the device is online, a list of
 * promoted apps loaded from a server, then sends the user to the home screen and kills the
 * process. init must run first, because it appends the package name to url, and show later passes
 * url to LoadData. init also stores the raw server reply in a private file from a background
 * thread. All members share static state: dialog, link and layoutId for the current dialog,
 * clickCount for exit attempts, and isShown, which records whether the app list ever appeared.
 */
package com.galrivex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lib.R;
import com.lib.chitiet.AdapterList;
import com.lib.chitiet.LoadData;
import com.lib.tool.ServiceHandler;

import java.io.IOException;
import java.io.OutputStreamWriter;

public class GalriVex {
	private static int layoutId;
	/**
	 * Shared by the offline dialog in showAdmodOplais and by showAdmodSolnefen, so their cancel
	 * listeners close whichever dialog was built last.
	 */
	private static Dialog dialog;
	private static String link;
	/**
	 * Counts exit attempts across both entry points; reaching exactly 2 terminates the app without
	 * showing the list again.
	 */
	static int clickCount = 0;
	/**
	 * Set only when a non-empty list is displayed; the 7-second timers exit only while it is still
	 * false.
	 */
	static boolean isShown = false;
	private static final String urlget = "http://catalog.adhost.example/action/get-app.php?package_name=";
	/**
	 * Holds only the base query until init appends the package name.
	 */
	private static String url = urlget;
	static String urlclick = "http://catalog.adhost.example/action/download-app.php?package_name=";

	public static void init(final Context ct) {
		// Assigned before the thread starts, so show uses the full query even if the download
		// below has not finished.
		url = urlget + ct.getPackageName();

		try {

			Thread th = new Thread(new Runnable() {
				public void run() {
					ServiceHandler sh = new ServiceHandler();
					String chuoi = sh.makeServiceCall(url, 1);
					String file = "SolnefenAdmod";
					try {
						System.out.println(chuoi);
						// The reply is written even if the thread fails later; any exception,
						// including a null reply, is swallowed here.
						writeToFile(chuoi, file, ct);
					} catch (Exception ex) {
					}
				}
			});

			th.start();
		} catch (Exception ex) {
		}
	}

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

	public static void showAdmodOplais(final Context ct) {
		if (isOnline(ct)) {
			link = "http://adhost.example";
			layoutId = R.layout.dialogthoat_admod;
			// Safety net: if the list has not loaded after 7 seconds (for example, a slow server),
			// the app exits anyway.
			final CountDownTimer cdt = new CountDownTimer(7000, 1000) {
				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					if (!isShown) {
						exit(ct);
					}
				}
			};
			cdt.start();
			clickCount++;
			// First call: count becomes 1 and the list is shown. Second call: count becomes 2 and
			// the process ends here.
			if (clickCount == 2) {
				exit(ct);
			}

			try {
				// Connectivity is checked again because it may have dropped since the outer check;
				// any failure to build the list ends the app.
				if (isOnline(ct)) {
					show(ct);
				} else {
					exit(ct);
				}
			} catch (Exception ex) {
				exit(ct);
			}
		} else {
			dialog = new Dialog(ct);
			link = "http://adhost.example";
			layoutId = R.layout.dialogthoatkhongcomang_admod;
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(layoutId);
			Button co = (Button) dialog.findViewById(R.id.bt_thoat);
			co.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					exit(ct);
				}
			});
			Button huy = (Button) dialog.findViewById(R.id.bt_huy);
			huy.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.cancel();
				}
			});
			dialog.show();
		}
	}

	public static void showAdmodSolnefen(final Context ct) {
		dialog = new Dialog(ct);
		if (isOnline(ct)) {
			link = "http://adhost.example";
			layoutId = R.layout.dialogthoat_admod;
		} else {
			link = "http://adhost.example";
			layoutId = R.layout.dialogthoatkhongcomang_admod;
		}
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(layoutId);

		try {
			// findViewById returns null when the chosen layout has no such view; the resulting
			// exception is swallowed so the other buttons are still wired.
			Button co = (Button) dialog.findViewById(R.id.bt_co);
			co.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(link));
					ct.startActivity(intent);
					// Ends the VM right after handing off the link, so the dialog and activity get
					// no further callbacks.
					System.exit(0);
				}
			});
		} catch (Exception ex) {
		}

		Button khong = (Button) dialog.findViewById(R.id.bt_thoat);
		Button huy = (Button) dialog.findViewById(R.id.bt_huy);
		khong.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same timer and counter logic as the online branch of showAdmodOplais, triggered
				// here by the exit button.
				final CountDownTimer cdt = new CountDownTimer(7000, 1000) {
					public void onTick(long millisUntilFinished) {
					}

					public void onFinish() {
						if (!isShown) {
							exit(ct);
						}
					}
				};
				cdt.start();
				clickCount++;
				if (clickCount == 2) {
					exit(ct);
				}

				try {
					if (isOnline(ct)) {
						show(ct);
					} else {
						exit(ct);
					}
				} catch (Exception ex) {
					exit(ct);
				}
			}
		});
		huy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	static void show(final Context ct) {
		// A local dialog that shadows the static field, so the cancel listeners elsewhere never
		// close this list.
		final Dialog dialog = new Dialog(ct);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.listadmod);
		final ListView lv = (ListView) dialog.findViewById(R.id.lvListApp);
		LoadData ld = new LoadData(ct,
				(ProgressBar) dialog.findViewById(R.id.progressBar1)) {
			@Override
			public void xuli() {
				// Runs after LoadData finishes; an empty result exits instead of showing an empty
				// list.
				if (contactList.size() < 1)
					exit(ct);
				else {
					isShown = true;
					LinearLayout ll_list = (LinearLayout) dialog
							.findViewById(R.id.ll_list);
					ll_list.setVisibility(View.VISIBLE);
					lv.setAdapter(new AdapterList(ct, contactList));
				}
			}
		};
		ld.execute(url);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					Intent viewIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(LoadData.contactList.get(position).getMarket_url()
									.trim()));
					ct.startActivity(viewIntent);
				} catch (Exception ex) {
					Log.e("Loi link urlmaket", LoadData.contactList.get(position)
							.getMarket_url().trim());
					exit(ct);
					// Skips the click report below when the store page could not be opened.
					return;
				}

				try {
					Thread th = new Thread(new Runnable() {
						public void run() {
							ServiceHandler sh = new ServiceHandler();
							// Reports the chosen package to the click endpoint off the UI thread;
							// only the reply is printed.
							System.out.println("Click down load "
									+ sh.makeServiceCall(urlclick + LoadData.contactList
											.get(position).getPackage_name(), 1));
						}
					});
					th.start();
				} catch (Exception ex) {
				}

			}
		});
		TextView tv_close = (TextView) dialog.findViewById(R.id.tv_close);
		tv_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				exit(ct);
			}
		});
		dialog.show();
	}

	static boolean isOnline(Context ct) {
		ConnectivityManager connMgr = (ConnectivityManager) ct
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// No active network yields null, which counts as offline.
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	static void exit(Context ct) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// NEW_TASK is required because ct may not be an Activity; the launcher comes to the front
		// before the process is killed.
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ct.startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}
}
