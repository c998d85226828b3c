/*
 * An Activity that lays the preview drawables in imageId out in a grid. Tapping a cell starts
 * MainActivity with the tapped position as the string extra "vt" and then closes this screen. The
 * position is the index into imageId, so inserting, removing or reordering entries changes the
 * number each picture sends.
 */
package com.solnefen.drawing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class Allbum extends Activity {
	GridView grid;
	/**
	 * Static, so it is built once and shared by every instance. The groups follow in a fixed
	 * order: animals, bird, car, castle, cat, christmas, dino, dog, easter. A tap sends the index
	 * in this array, not the number in a resource name: position 0 is animals1_pr and position 1
	 * is animals2_pr. Java accepts the trailing comma after the last element.
	 */
	static int[] imageId = { R.drawable.animals1_pr,
			R.drawable.animals2_pr, R.drawable.animals3_pr,
			R.drawable.animals4_pr, R.drawable.animals5_pr,
			R.drawable.animals6_pr, R.drawable.animals7_pr,
			R.drawable.animals8_pr, R.drawable.animals9_pr,
			R.drawable.animals10_pr, R.drawable.animals11_pr,
			R.drawable.animals12_pr, R.drawable.animals13_pr,
			R.drawable.animals14_pr, R.drawable.animals15_pr,
			R.drawable.animals16_pr, R.drawable.animals17_pr,
			R.drawable.animals18_pr, R.drawable.animals19_pr,
			R.drawable.animals20_pr, R.drawable.animals21_pr,
			R.drawable.animals22_pr, R.drawable.animals23_pr,
			R.drawable.animals24_pr, R.drawable.animals25_pr,
			R.drawable.animals26_pr, R.drawable.animals27_pr,
			R.drawable.animals28_pr, R.drawable.animals29_pr,
			R.drawable.animals30_pr, R.drawable.animals31_pr,
			R.drawable.animals32_pr, R.drawable.animals33_pr,
			R.drawable.animals34_pr, R.drawable.animals35_pr,
			R.drawable.animals36_pr, R.drawable.animals37_pr,
			R.drawable.animals38_pr, R.drawable.animals39_pr,
			R.drawable.animals40_pr, R.drawable.animals41_pr,
			R.drawable.animals42_pr, R.drawable.animals43_pr,
			R.drawable.animals44_pr, R.drawable.animals45_pr,
			R.drawable.animals46_pr, R.drawable.animals47_pr,
			R.drawable.animals48_pr, R.drawable.animals49_pr,
			R.drawable.animals50_pr, R.drawable.animals51_pr,
			R.drawable.animals52_pr, R.drawable.animals53_pr,
			R.drawable.animals54_pr, R.drawable.animals55_pr,
			R.drawable.animals56_pr, R.drawable.animals57_pr,
			R.drawable.animals58_pr, R.drawable.animals59_pr,
			R.drawable.animals60_pr, R.drawable.animals61_pr,
			R.drawable.animals62_pr, R.drawable.animals63_pr,
			R.drawable.animals64_pr, R.drawable.animals65_pr,
			R.drawable.animals66_pr, R.drawable.animals67_pr,
			R.drawable.animals68_pr, R.drawable.animals69_pr,
			R.drawable.animals70_pr, R.drawable.animals70_pr,
			R.drawable.animals71_pr, R.drawable.animals72_pr,
			R.drawable.animals73_pr, R.drawable.animals74_pr,
			R.drawable.animals75_pr, R.drawable.animals76_pr,
			R.drawable.animals77_pr, R.drawable.animals78_pr,
			R.drawable.animals79_pr, R.drawable.animals80_pr,
			R.drawable.animals81_pr, R.drawable.animals82_pr,
			R.drawable.animals83_pr, R.drawable.animals84_pr,
			R.drawable.animals85_pr, R.drawable.animals86_pr,
			R.drawable.animals87_pr, R.drawable.animals88_pr,
			R.drawable.animals89_pr, R.drawable.animals90_pr,
			R.drawable.animals91_pr, R.drawable.animals92_pr,
			R.drawable.animals93_pr, R.drawable.animals94_pr,
			R.drawable.animals95_pr, R.drawable.animals96_pr,
			R.drawable.animals97_pr, R.drawable.animals98_pr,
			R.drawable.animals99_pr, R.drawable.animals100_pr,
			R.drawable.animals101_pr, R.drawable.animals102_pr,
			R.drawable.animals103_pr, R.drawable.animals104_pr,
			R.drawable.animals105_pr, R.drawable.animals106_pr,
			R.drawable.animals107_pr, R.drawable.animals108_pr,
			R.drawable.animals109_pr, R.drawable.animals110_pr,
			R.drawable.animals111_pr, R.drawable.animals112_pr,
			R.drawable.animals113_pr, R.drawable.animals114_pr,
			R.drawable.animals115_pr,

			R.drawable.bird1_pr, R.drawable.bird2_pr, R.drawable.bird3_pr,
			R.drawable.bird4_pr, R.drawable.bird5_pr, R.drawable.bird6_pr,
			R.drawable.bird7_pr, R.drawable.bird8_pr, R.drawable.bird9_pr,
			R.drawable.bird10_pr, R.drawable.bird12_pr, R.drawable.bird11_pr,
			R.drawable.bird13_pr, R.drawable.bird14_pr, R.drawable.bird15_pr,
			R.drawable.bird16_pr, R.drawable.bird17_pr, R.drawable.bird18_pr,
			R.drawable.bird19_pr, R.drawable.bird20_pr, R.drawable.bird21_pr,
			R.drawable.bird22_pr, R.drawable.bird23_pr,

			R.drawable.car1_pr, R.drawable.car2_pr, R.drawable.car3_pr,
			R.drawable.car4_pr, R.drawable.car5_pr, R.drawable.car6_pr,
			R.drawable.car7_pr, R.drawable.car8_pr, R.drawable.car9_pr,
			R.drawable.car10_pr, R.drawable.car12_pr, R.drawable.car13_pr,
			R.drawable.car14_pr, R.drawable.car15_pr, R.drawable.car16_pr,
			R.drawable.car17_pr, R.drawable.car18_pr, R.drawable.car19_pr,
			R.drawable.car20_pr,

			R.drawable.castle1_pr, R.drawable.castle2_pr, R.drawable.castle3_pr,
			R.drawable.castle4_pr, R.drawable.castle5_pr, R.drawable.castle6_pr,
			R.drawable.castle7_pr, R.drawable.castle8_pr, R.drawable.castle9_pr,

			R.drawable.cat1_pr, R.drawable.cat2_pr, R.drawable.cat3_pr,
			R.drawable.cat4_pr, R.drawable.cat5_pr, R.drawable.cat6_pr,
			R.drawable.cat7_pr, R.drawable.cat8_pr, R.drawable.cat9_pr,
			R.drawable.cat10_pr, R.drawable.cat11_pr, R.drawable.cat12_pr,
			R.drawable.cat13_pr, R.drawable.cat14_pr, R.drawable.cat15_pr,
			
			R.drawable.christmas1_pr, R.drawable.christmas2_pr, 
			R.drawable.christmas3_pr, R.drawable.christmas4_pr,
			R.drawable.christmas5_pr, R.drawable.christmas6_pr,
			R.drawable.christmas7_pr, R.drawable.christmas8_pr,
			R.drawable.christmas9_pr, R.drawable.christmas10_pr,
			R.drawable.christmas11_pr, R.drawable.christmas12_pr,
			R.drawable.christmas13_pr, R.drawable.christmas14_pr,
			R.drawable.christmas15_pr, R.drawable.christmas16_pr,
			R.drawable.christmas17_pr, R.drawable.christmas18_pr,
			R.drawable.christmas19_pr, R.drawable.christmas20_pr,
			R.drawable.christmas21_pr, R.drawable.christmas22_pr,
			R.drawable.christmas23_pr, R.drawable.christmas24_pr,
			R.drawable.christmas25_pr, R.drawable.christmas26_pr,
			R.drawable.christmas27_pr, R.drawable.christmas37_pr,
			R.drawable.christmas28_pr, R.drawable.christmas29_pr,
			R.drawable.christmas30_pr, R.drawable.christmas31_pr,
			R.drawable.christmas32_pr, R.drawable.christmas33_pr,
			R.drawable.christmas34_pr, R.drawable.christmas35_pr,
			R.drawable.christmas36_pr, R.drawable.christmas37_pr,
			R.drawable.christmas38_pr,

			R.drawable.dino1_pr,
			R.drawable.dino2_pr, R.drawable.dino3_pr,
			R.drawable.dino4_pr, R.drawable.dino5_pr,
			R.drawable.dino6_pr, R.drawable.dino7_pr,
			R.drawable.dino8_pr, R.drawable.dino9_pr,
			R.drawable.dino10_pr, R.drawable.dino11_pr,
			R.drawable.dino12_pr, R.drawable.dino14_pr,
			R.drawable.dino15_pr, R.drawable.dino16_pr,
			R.drawable.dino17_pr, R.drawable.dino18_pr,
			R.drawable.dino19_pr, R.drawable.dino20_pr,
			R.drawable.dino21_pr, R.drawable.dino22_pr,
			R.drawable.dino23_pr, R.drawable.dino24_pr,
			R.drawable.dino25_pr, R.drawable.dino26_pr,
			R.drawable.dino27_pr,

			R.drawable.dog1_pr, R.drawable.dog2_pr, R.drawable.dog3_pr,
			R.drawable.dog4_pr, R.drawable.dog5_pr, R.drawable.dog6_pr,
			R.drawable.dog7_pr, R.drawable.dog8_pr, R.drawable.dog9_pr,
			R.drawable.dog10_pr, R.drawable.dog11_pr, R.drawable.dog12_pr,
			R.drawable.dog13_pr, R.drawable.dog14_pr, R.drawable.dog15_pr,
			R.drawable.dog16_pr, R.drawable.dog17_pr, R.drawable.dog18_pr,
			R.drawable.dog19_pr, R.drawable.dog20_pr, R.drawable.dog21_pr,
			R.drawable.dog22_pr,
			
			R.drawable.easter1_pr, R.drawable.easter2_pr, R.drawable.easter3_pr, R.drawable.easter4_pr, R.drawable.easter5_pr, R.drawable.easter6_pr, R.drawable.easter7_pr, R.drawable.easter8_pr, R.drawable.easter9_pr, R.drawable.easter10_pr, R.drawable.easter11_pr, R.drawable.easter12_pr, R.drawable.easter13_pr, R.drawable.easter14_pr, R.drawable.easter15_pr, R.drawable.easter16_pr, R.drawable.easter17_pr, R.drawable.easter18_pr, R.drawable.easter19_pr, R.drawable.easter20_pr, R.drawable.easter21_pr, R.drawable.easter22_pr,	R.drawable.easter23_pr, R.drawable.easter24_pr, R.drawable.easter25_pr, };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or the grid lookup below finds nothing.
		setContentView(R.layout.album);

		// The adapter gets this activity and the same array, so grid positions line up with
		// imageId indexes.
		CustomGrid adapter = new CustomGrid(Allbum.this, imageId);
		grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// position+"" turns the index into its decimal text, so a tap on the first cell
				// sends "0". The receiving activity gets a String extra, not an int.
				Allbum.this.startActivity(new Intent(Allbum.this, MainActivity.class)
				.putExtra("vt", position+""));
				// Finishing here takes the grid off the back stack, so pressing Back in
				// MainActivity does not return to it.
				Allbum.this.finish();
			}

		
		});
	}

}
