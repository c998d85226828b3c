package com.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image loader library that AdapterList uses (stubs/: written from its calls).
 * The view shows the stub image at once; the URL's image is fetched off the main thread and set on
 * the view on the main thread. A failed fetch leaves the stub.
 */
public class ImageLoader {
	private final int stubImage;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context, int stubImage) {
		this.stubImage = stubImage;
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageView.setImageResource(stubImage);
		executor.submit(new Runnable() {
			public void run() {
				final Bitmap bitmap;
				try {
					InputStream in = new URL(url).openStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
					return;
				}
				if (bitmap == null) {
					return;
				}
				mainHandler.post(new Runnable() {
					public void run() {
						imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}
}
