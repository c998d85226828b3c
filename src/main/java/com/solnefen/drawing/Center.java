/*
 * Shows a menu screen with three buttons: two start a drawing activity and close the menu, and one
 * opens an information dialog. Ads are set up in onCreate, and the full-screen one is shown when
 * Back is pressed.
 */
package com.solnefen.drawing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;

import com.lib.admod.Admod;

public class Center extends Activity{
	ImageButton mBtn_infor,mIbtn_patterns,mIbtn_vector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center);
		Admod.admodNoLayout(this, contax.id_admod,false);//admod banner
		// The full-screen ad is only initialised here, and onBackPressed shows it later.
		Admod.initadmodFullScreen(this, contax.id_admodfull);// admod full
		mBtn_infor=(ImageButton)findViewById(R.id.btn_infor);
		
		mIbtn_patterns=(ImageButton)findViewById(R.id.ibtn_patterns);
		mIbtn_vector=(ImageButton)findViewById(R.id.ibtn_vector);
		
		mIbtn_vector.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent next=new Intent(Center.this, Paint_Vector.class);
				startActivity(next);
				// Finishing the menu takes it off the back stack, so Back from the drawing screen
				// does not return here.
				finish();
			}
		});
		mIbtn_patterns.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent next=new Intent(Center.this, MainActivity.class);
				startActivity(next);
				finish();
			}
		});
		mBtn_infor.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap and is not kept in a field.
				final Dialog dialoginfor = new Dialog(Center.this);
				dialoginfor.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// A transparent window, so only the infor layout's own background shows.
				dialoginfor.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialoginfor.setTitle("");
				dialoginfor.setContentView(R.layout.infor);
				
				dialoginfor.show();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The ad call comes before super, which finishes the activity.
		Admod.showAdmodFullScreen();//khai fullscreen
		super.onBackPressed();
	}
	
}
