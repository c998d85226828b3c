/*
 * Abstract base activity that gives subclasses a fixed startup order and a set of helpers. In
 * onCreate it requests a title-less window, which must happen before content is set, then inflates
 * the layout from getLayoutID and calls settingView so the subclass can bind views that now exist.
 * The helpers cover integer preferences, private files and asset files, asset fonts, clipboard
 * copy, share and rate intents, removing Vietnamese diacritics, switching locale and converting dp
 * to pixels.
 */
package com.lib.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.ClipboardManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;

public abstract class SolneFenActivity extends Activity {
	/**
	 * Row 0 lists the plain target letters. Each later row i holds the accented forms that
	 * ReplaceUnicode maps to letter i-1 of row 0.
	 */
	private static String[] VietNamChar = {
			"aAeEoOuUiIdDyY",
			"áàạảãâấầậẩẫăắằặẳẵ",
			"ÁÀẠẢÃÂẤẦẬẨẪĂẮẰẶẲẴ",
			"éèẹẻẽêếềệểễ",
			"ÉÈẸẺẼÊẾỀỆỂỄ",
			"óòọỏõôốồộổỗơớờợởỡ",
			"ÓÒỌỎÕÔỐỒỘỔỖƠỚỜỢỞỠ",
			"úùụủũưứừựửữ",
			"ÚÙỤỦŨƯỨỪỰỬỮ",
			"íìịỉĩ",
			"ÍÌỊỈĨ",
			"đ",
			"Đ",
			"ýỳỵỷỹ",
			"ÝỲỴỶỸ" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(getLayoutID());
		settingView();
	}

	protected abstract int getLayoutID();

	protected abstract void settingView();

	/**
	 * Vibrator điện thoại theo độ dài mili
	 * 
	 * @param length
	 */
	protected void vibrate(int length) {
		Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Needs the VIBRATE permission in the manifest; length is in milliseconds.
		vibe.vibrate(length);
	}

	/**
	 * Hiển thị chuỗi lên màn hình
	 * 
	 * @param toast
	 */
	protected void makeToast(String toast) {
		Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Sharelink app lên google,facebook hay zalo...(user tuỳ chọn ở popup
	 * share)
	 * 
	 * @param text
	 * @param packageName
	 */
	protected void shareLink(String text, String packageName) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		// set mã dạng văn bảng, có thể là image/*
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		// The subject is left empty; the text is followed by a blank line and a store listing
		// address built from packageName, and the system chooser picks the target app.
		emailIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n"
				+ "https://play.google.com/store/apps/details?id="
				+ packageName);
		startActivity(emailIntent);
		Log.v("Link", packageName + "");
	}

	/**
	 * Đánh giá app
	 * 
	 * @param packageName
	 */
	protected void rateApp(String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + packageName));
		Log.v("namePakage", packageName);
		// Throws ActivityNotFoundException when no installed app handles the market scheme.
		startActivity(intent);
	}

	/**
	 * Hiển thị danh sách app của nhóm
	 */

	protected void moreApp() {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://adhost.example/"));
		startActivity(intent);
	}

	protected void dialogInfo(boolean isVietNam) {
		Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_info);
		ImageView im = (ImageView) dialog.findViewById(R.id.imthongtin);
		// Chooses between two prebuilt information images rather than localized text.
		if (isVietNam)
			im.setBackgroundResource(R.drawable.thongtinnhomtv);
		else
			im.setBackgroundResource(R.drawable.thongtinnhomta);
		dialog.show();
	}

	/**
	 * Lưu vào SharedPreferences với nội dung là 1 số
	 * 
	 * @param namePreferences
	 * @param name
	 * @param value
	 */
	protected void savePreferences(String namePreferences, String name,
			int value) {
		SharedPreferences pre = getSharedPreferences(namePreferences,
				MODE_PRIVATE);
		SharedPreferences.Editor e = pre.edit();
		e.putInt(name, value);
		// commit writes synchronously on the calling thread and returns whether it succeeded.
		e.commit();
		Log.v("SavePreferences: ", value + "");
	}

	/**
	 * Lấy giá trị từ SharedPreferences chứa nội dung là 1 số
	 * 
	 * @param namePreferences
	 * @param name
	 * @param defaultValue
	 * @return
	 */
	protected int getPreferences(String namePreferences, String name,
			int defaultValue) {
		SharedPreferences shp = getSharedPreferences(namePreferences,
				MODE_PRIVATE);
		// Returns defaultValue when the key was never saved under that preferences name.
		return shp.getInt(name, defaultValue);

	}

	/**
	 * Đọc File TXT từ thư mục Assets
	 * 
	 * @param context
	 * @param nameFile
	 * @return String Content
	 */
	protected static String readTextData(Activity context, String nameFile) {
		String strContent = "";
		try {
			InputStream stream = context.getAssets().open(nameFile);
			// The whole asset is read in one call using available() as the buffer size, then
			// decoded with the platform default charset; on error the method returns an empty
			// string.
			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			stream.close();
			strContent = new String(buffer);
		} catch (IOException e) {
			Log.e("loadData", "Lỗi khi đọc file " + nameFile);
		}
		return strContent;
	}

	protected void writeToFile(String noidung, String namefile) {
		try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					openFileOutput(namefile, Context.MODE_PRIVATE))) {
			outputStreamWriter.write(noidung);
			outputStreamWriter.close();
			Log.d("luu", "luu thanh cong");
		} catch (IOException e) {
			Log.e("Loi", "File write failed: " + e.toString());
		}
	}

	/**
	 * Đọc tệp tin
	 * 
	 * @param namefile
	 * @return
	 */
	protected String readFromFile(String namefile) {

		String ret = "";

		try {
			// Opens a file in the app's private storage, such as one written by writeToFile; a
			// missing file is logged and yields an empty string.
			InputStream inputStream = openFileInput(namefile);

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				char[] receiveChars = new char[1024];
				int count;
				StringBuilder stringBuilder = new StringBuilder();

				// Copies in 1024-char chunks and appends only count chars, so the last partial
				// chunk adds no stale data.
				while ((count = bufferedReader.read(receiveChars)) != -1) {
					stringBuilder.append(receiveChars, 0, count);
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
	 * Lấy data url
	 * 
	 * @return
	 */
	protected String geturidata() {
		// Absolute path of this app's private data directory.
		return getApplicationInfo().dataDir;
	}

	/**
	 * Đọc File HTML để hiển thị lên WebView
	 * 
	 * @param context
	 * @param nameFile
	 * @return
	 */
	protected static String readHtmlFile(Context context, String nameFile) {
		String text = null;
		try {
			AssetManager assetManager = context.getAssets();
			InputStream input = assetManager.open(nameFile);
			int size = input.available();
			byte[] buffer = new byte[size];
			input.read(buffer);
			input.close();
			text = new String(buffer);
			// Matches both src=" and src= " and prefixes the asset base, so src="img/a.png"
			// becomes src= " followed by the asset prefix and img/a.png. On error the method
			// returns null, unlike readTextData.
			text = text.replaceAll("src=\"|src= \"",
					"src= \"file:///android_asset/");
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.v("", "Copy Html Content");
		return text;
	}

	protected static void setFontsTextView(Activity context,
			TextView textviewName, String fontName) {
		Typeface type;
		try {
			type = Typeface
					.createFromAsset(context.getAssets(), "fonts/" + fontName);
			textviewName.setTypeface(type);
		} catch (Exception ex) {
			Log.e("setFontsTextView", "Lỗi khi set font TextView "
					+ ex.getMessage());
		}
	}

	/**
	 * Set font cho Button
	 * 
	 * @param context
	 * @param buttonName
	 * @param fontName
	 */
	protected static void setFontsButton(Activity context,
			Button buttonName, String fontName) {
		Typeface type;
		try {
			type = Typeface.createFromAsset(context.getAssets(), "fonts/"
					+ fontName);
			buttonName.setTypeface(type);
		} catch (Exception ex) {
			Log.e("setFontsTextView", "Lỗi khi set font Button "
					+ ex.getMessage());
		}
	}
	

	

	/**
	 * Hàm xử lý sự kiện click copy
	 * 
	 * @param ct
	 * @param strCopy
	 * @param toast
	 */
	@SuppressLint("NewApi")
	protected static void onClickCopy(Context ct, String strCopy, String toast) {
		try {
			// Before Honeycomb only the text-only clipboard exists; later versions use ClipData
			// labelled solnefen. Both branches show the same toast.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) ct
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(strCopy);
				Toast.makeText(ct, toast, Toast.LENGTH_LONG).show();

			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ct
						.getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("solnefen", strCopy);
				clipboard.setPrimaryClip(clip);

				Toast.makeText(ct, toast, Toast.LENGTH_LONG).show();
			}
			Log.v("onClickCopy", "Copy nội dung.");
		} catch (Exception ex) {
			Log.e("onClickCopy", "Lỗi khi copy nội dung.");
		}
	}

	/**
	 * Thay ký tự tiếng việt thành tiếng anh
	 * 
	 * @param strInput
	 * @return
	 */
	protected static String ReplaceUnicode(String strInput) {
		// Row 0 is skipped as the target row. For example, "Đà" becomes "Da": Đ is in row 12 and
		// maps to index 11 ('D'), and à is in row 1 and maps to index 0 ('a'). Only precomposed
		// characters match, other characters pass through unchanged, and null input throws.
		for (int i = 1; i < VietNamChar.length; i++) {
			for (int j = 0; j < VietNamChar[i].length(); j++) {
				strInput = strInput.replace(VietNamChar[i].toCharArray()[j],
						VietNamChar[0].toCharArray()[i - 1]);
			}
		}
		return strInput;
	}

	/**
	 * kiểm tra có mạng hay không
	 * 
	 * @return
	 */
	protected boolean isOnline() {
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Xét ngôn ngữ theo: en, vn, fr...
	 * 
	 * @param lg
	 */
	protected void setLanguage(String lg) {
		Locale locale = new Locale(lg);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Changes the base resources for strings loaded afterwards; views already inflated keep
		// their old text until they are rebuilt.
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * Lấy kích cỡ linh hoạt theo màn hình
	 * 
	 * @param ct
	 * @param size
	 * @return
	 */
	protected int getsize(Context ct, int size) {
		// Converts dp to pixels and truncates the result: at density 1.5, size 15 gives 22.5,
		// which becomes 22.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				size, ct.getResources().getDisplayMetrics());
	}

}
