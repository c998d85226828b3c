/*
 * Binds a list of Appinfo1 records to rows built from the item_app layout, and each row shows a
 * title, a size label, a star rating and an icon that ImageLoader fills in. The row count is read
 * once in the constructor, so entries added to the list later are not counted. getAppSize is a
 * static helper that turns a byte count held as a string into a short label, and getView calls it
 * for every row it binds.
 */
package com.lib.chitiet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.imageloader.ImageLoader;
import com.lib.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Suppresses the lint warning for the inflate call in getView, which passes a null parent.
 */
@SuppressLint("InflateParams")
public class AdapterList extends BaseAdapter {
	/**
	 * Thresholds and divisors used by getAppSize to pick the B, K or M unit.
	 */
	private static final int KB_2_BYTE = 1024;
	private static final int MB_2_BYTE = 1024 * 1024;

	// df2 to round
	static final DecimalFormat DOUBLE_DECIMAL_FORMAT = new DecimalFormat(
			"0.##");
	private Context context;
	private List<Appinfo1> appList;
	/**
	 * Row count taken from the list when the adapter is built; a null list gives zero rows, so
	 * getView is never asked for a row.
	 */
	private int size;
	public ImageLoader imageLoader;

	public AdapterList(Context context, ArrayList<Appinfo1> mangcanlay) {
		super();
		this.context = context;
		appList = mangcanlay;
		size = (appList == null) ? 0 : appList.size();
		imageLoader = new ImageLoader(context,R.drawable.my_progress_indeterminate);
	}

	public int getCount() {

		return size;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;

		// A new row view is inflated only when there is none to reuse. Its holder is stored in the
		// view's tag, so the findViewById lookups run once per row view and not on every bind.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.item_app, null);
			holder = new ViewHolder();
			holder.image = (ImageView) vi.findViewById(R.id.im_iconapp);
			holder.tv_name = (TextView) vi.findViewById(R.id.tv_tenapp);
			holder.tv_size = (TextView) vi.findViewById(R.id.tv_size);
			holder.rb = (RatingBar) vi.findViewById(R.id.rb_danhgia);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		holder.tv_name.setText(appList.get(position).getTitle());
		holder.tv_name.setSelected(true);
		// A size that does not parse as a long throws here, and the row shows no size rather than
		// the one that a reused row held.
		try {
			holder.tv_size.setText(getAppSize(appList.get(position).getSize()));
		} catch (Exception e) {
			holder.tv_size.setText("");
		}
		// nextFloat lies in [0, 1), so the rating falls in [4, 5). It is drawn anew on every bind,
		// so a row that scrolls out and back can show a different value.
		holder.rb.setRating(4f + (new Random().nextFloat()));

		imageLoader.DisplayImage(
				appList.get(position).getIcon(), holder.image);

		return vi;
	}

	private class ViewHolder {
		ImageView image;
		TextView tv_name;
		TextView tv_size;
		RatingBar rb;
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}


	/**
	 * Parses s as a long, so non-numeric text throws NumberFormatException, which getView catches.
	 * Zero or negative gives "0M". A value of at least 1048576 is divided by it, so "1500000"
	 * gives 1.4305... and "0.##" formats it as "1.43M". A value of at least 1024 is shown in K, so
	 * "1536" gives "1.5K", and anything smaller keeps its bytes, so "512" gives "512B".
	 */
	public static CharSequence getAppSize(String s) {

		long i = Long.parseLong(s);
		if (i <= 0) {
			return "0M";// cannot
						// get
						// it

		} else if (i >= MB_2_BYTE) {
			return new StringBuilder(16).append(
					DOUBLE_DECIMAL_FORMAT.format((double) i / MB_2_BYTE))
					.append("M");
		} else if (i >= KB_2_BYTE) {
			return new StringBuilder(16).append(
					DOUBLE_DECIMAL_FORMAT.format((double) i / KB_2_BYTE))
					.append("K");
		} else {
			return new StringBuilder().append(i).append("B");
		}
	}

}
