package com.lib.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.text.ClipboardManager;
import android.util.Log;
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

/**
 * Base activity for screens. A subclass supplies the layout id and wires its views in
 * settingView(), which onCreate calls after the layout is inflated, so findViewById already works
 * there.
 */
public abstract class SolneFenFragmentActivity extends FragmentActivity {

	// Mảng khai báo các ký tự có dấu; dòng 0 là ký tự không dấu tương ứng
	private static String[] VietNamChar = new String[] {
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
			"ÝỲỴỶỸ",
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before any content is added. Moving this below
		// setContentView makes Android throw an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// inflate view
		setContentView(getLayoutID());
		settingView();

	}

	protected abstract int getLayoutID();

	protected abstract void settingView();

	// Hàm rung điện thoại
	protected void vibrate(int length) {

		Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibe.vibrate(length);

	}

	// Hiển thị thông báo thực hiện
	protected void makeToast(String toast) {

		Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();

	}

	// Hàm Chia sẽ ứng dụng cho bạn bè
	protected void shareLink(String text, String packageName) {

		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		// The intent does not have a URI, so declare the "text/plain" MIME type
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		// Add data to the intent, the receiving app will decide
		// what to do with it.
		emailIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n"
				+ "https://play.google.com/store/apps/details?id="
				+ packageName);
		startActivity(emailIntent);
		Log.v("Link", packageName + "");

	}

	// Hàm đánh giá ứng dụng
	protected void rateApp(String packageName) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + packageName));
		Log.v("namePakage", packageName);
		startActivity(intent);

	}

	// Hàm hiển thị ứng dụng khác
	protected void moreApp() {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://moreapps.example/"));
		startActivity(intent);

	}

	// Hàm hiển thị thông tin
	protected void dialogInfo(boolean isVietNam) {

		final Dialog dialog = new Dialog(this);
		// A transparent background, so only the dialog layout's image is visible. The title
		// feature is requested before setContentView for the same reason as in onCreate.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_info);
		ImageView im = (ImageView) dialog.findViewById(R.id.imthongtin);
		if (isVietNam)
			im.setBackgroundResource(R.drawable.thongtinnhomtv);
		else
			im.setBackgroundResource(R.drawable.thongtinnhomta);
		dialog.show();

	}

	// Hàm Lưu Preferences
	protected void savePreferences(String prefname, String valueName, int value) {

		SharedPreferences pre = getSharedPreferences(prefname,
				Context.MODE_PRIVATE);
		// Lưu value
		SharedPreferences.Editor editor = pre.edit();
		editor.putInt(valueName, value);
		// commit() writes synchronously on the calling thread before returning.
		editor.commit();
		Log.v("SavePreferences: ", value + "");

	}

	// Hàm lấy giá trị từ Preferences
	protected int getPreferences(String prefname, String valueName, int defaultValue) {

		SharedPreferences pre = getSharedPreferences(prefname,
				Context.MODE_PRIVATE);
		// The default is returned only when the key is absent. A key stored with a non-int type
		// makes getInt throw ClassCastException.
		return pre.getInt(valueName, defaultValue);

	}

	// Hàm Get Assets text
	protected static String readTextData(Activity context, String fileName) {

		String strContent = "";
		try {

			AssetManager assetManager = context.getAssets();
			InputStream in = assetManager.open(fileName);
			int size = in.available();
			byte[] buffer = new byte[size];
			in.read(buffer);
			in.close();

			// byte buffer into a string
			strContent = new String(buffer);
		} catch (IOException e) {
			Log.e("loadData", "Lỗi khi đọc file " + fileName);
		}
		return strContent;

	}

	// Hàm ghi dữ liệu ra file
	protected void writeToFile(String noidung, String namefile) {

		try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					openFileOutput(namefile, Context.MODE_PRIVATE))) {
			// MODE_PRIVATE replaces any existing file with the same name; it does not append.
			outputStreamWriter.write(noidung);
			outputStreamWriter.close();
			Log.d("luu", "luu thanh cong");
		} catch (IOException e) {
			Log.e("Loi", "File write failed: " + e.toString());
		}

	}

	// Hàm read dữ liệu từ file
	protected String readFromFile(String namefile) {

		String ret = "";

		try {
			InputStream inputStream = openFileInput(namefile);

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				char[] receiveChars = new char[1024];
				int count;
				StringBuilder stringBuilder = new StringBuilder();

				// Read as characters, so the file comes back with its line breaks. The result is ""
				// when the file is missing or cannot be read.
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

	// Hàm read link data trong điện thoại
	protected String geturidata() {
		return getApplicationInfo().dataDir;
	}

	// Hàm đọc file từ assets
	protected static String readHtmlFile(Context context, String fileName) {
		String text = null;
		try {
			AssetManager assetManager = context.getAssets();
			InputStream in = assetManager.open(fileName);
			int size = in.available();
			byte[] buffer = new byte[size];
			in.read(buffer);
			in.close();
			text = new String(buffer);
			// Chuyển đường dẫn src về thư mục assets
			text = text.replaceAll("src=\"|src= \"",
					"src= \"file:///android_asset/");
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.v("", "Copy Html Content");
		return text;
	}

	// Hàm set fonts cho textView
	protected static void setFontsTextView(Activity context,
			TextView textviewName, String fontName) {

		try {
			// fontName is relative to assets/fonts/, so "x.ttf" loads "fonts/x.ttf". On failure
			// the error is logged and the view keeps its current typeface.
			Typeface type = Typeface.createFromAsset(context.getAssets(),
					"fonts/" + fontName); // path asset
			textviewName.setTypeface(type);
		} catch (Exception ex) {
			Log.e("setFontsTextView", "Lỗi khi set font TextView "
					+ ex.getMessage());
		}

	}

	// Hàm set fonts cho button
	protected static void setFontsButton(Activity context, Button buttonName,
			String fontName) {

		try {
			Typeface type = Typeface.createFromAsset(context.getAssets(),
					"fonts/" + fontName); // path asset
			buttonName.setTypeface(type);
		} catch (Exception ex) {
			Log.e("setFontsTextView",
					"Lỗi khi set font Button " + ex.getMessage());
		}

	}

	// Hàm copy dữ liệu
	@SuppressLint("NewApi")
	protected static void onClickCopy(Context context, String strCopy,
			String toast) {

		try {
			// Below API 11 only android.text.ClipboardManager exists. ClipData and
			// android.content.ClipboardManager are used only in the API 11+ branch, which is why
			// the NewApi lint check is suppressed.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(strCopy);
				Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData
						.newPlainText("solnefen", strCopy);
				clipboard.setPrimaryClip(clip);
				Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
			}
			Log.v("onClickCopy", "Copy nội dung.");
		} catch (Exception e) {
			Log.e("onClickCopy", "Lỗi khi copy nội dung.");
		}
	}

	// Hàm thay thế Unicode về mã không dấu
	protected static String ReplaceUnicode(String strInput) {

		// Row i is mapped to character i-1 of row 0, so the row count must stay one more than the
		// length of row 0. For example, "Đức" becomes "Duc": Đ is row 12 and maps to 'D', and ứ is
		// row 7 and maps to 'u'. Only precomposed characters are replaced. Base letters followed
		// by combining marks pass through unchanged.
		for (int i = 1; i < VietNamChar.length; i++) {
			for (int j = 0; j < VietNamChar[i].length(); j++) {
				strInput = strInput.replace(VietNamChar[i].toCharArray()[j],
						VietNamChar[0].toCharArray()[i - 1]);
			}
		}
		return strInput;

	}

	// kiem tra connect internet
	protected boolean isOnline() {
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo() returns null when there is no default network. This checks
		// connection state only, not whether a host is reachable.
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}
}
