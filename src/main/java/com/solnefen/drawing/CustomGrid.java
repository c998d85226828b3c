package com.solnefen.drawing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Album cells: the cell at a position shows the picture at that position of the array it is given.
 */
public class CustomGrid extends BaseAdapter {
	private Context context;
	private int[] imageId;

	public CustomGrid(Context context, int[] imageId) {
		this.context = context;
		this.imageId = imageId;
	}

	public int getCount() {
		return imageId.length;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (convertView == null) ? new ImageView(context)
				: (ImageView) convertView;
		image.setImageResource(imageId[position]);
		return image;
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}
}
