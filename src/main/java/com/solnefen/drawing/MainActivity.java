package com.solnefen.drawing;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.lib.activity.SolneFenActivity;

/**
 * Colouring: shows one picture of the album under the finger drawing surface.
 */
public class MainActivity extends SolneFenActivity {

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected void settingView() {
		// Allbum sends the position as text; Center sends none, which opens the first picture.
		String vt = getIntent().getStringExtra("vt");
		int position = (vt == null) ? 0 : Integer.parseInt(vt);
		((ImageView) findViewById(R.id.im_picture)).setImageResource(Allbum.imageId[position]);

		findViewById(R.id.bt_album).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Allbum.class));
				finish();
			}
		});
	}
}
