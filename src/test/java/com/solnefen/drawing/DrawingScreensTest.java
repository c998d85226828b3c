/*
 * Walks the drawing app's screens: the Allbum grid with its CustomGrid cells, MainActivity
 * choosing its picture from the vt extra, and the DrawingView surfaces of MainActivity and
 * Paint_Vector. pictureOf reads which drawable resource an ImageView shows. dragLeavesStroke feeds
 * a press, a move and a lift to a view, then draws the view onto a bitmap canvas and inspects the
 * paths painted.
 */
package com.solnefen.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The album, the colouring screen and the free drawing screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawingScreensTest {

	private static int pictureOf(ImageView view) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, so cells can be
		// compared with entries of Allbum.imageId.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Drags a finger across the view, and tells whether it then draws a stroke. */
	private static boolean dragLeavesStroke(View view) {
		long t = SystemClock.uptimeMillis();
		// The press at (10,10) starts the path, and the move to (60,40) adds a line; the lift adds
		// nothing.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		// A stroke counts only if exactly one path was painted and that path is not empty, which
		// matches DrawingView's single path after a drag.
		return shadowOf(canvas).getPathPaintHistoryCount() == 1 && !shadowOf(canvas).getDrawnPath(0).isEmpty();
	}

	@Test
	public void albumShowsEveryPictureInOrderAndOpensTheTappedOne() {
		Allbum album = Robolectric.buildActivity(Allbum.class).setup().get();
		GridView grid = (GridView) album.findViewById(R.id.grid);
		assertEquals(Allbum.imageId.length, grid.getAdapter().getCount());
		// At each sampled position, up to 293, the cell must show the entry at the same index.
		for (int position : new int[] { 0, 70, 71, 293 }) {
			assertEquals(Allbum.imageId[position], pictureOf((ImageView) grid.getAdapter().getView(position, null, grid)));
		}
		// Pairs of position and expected drawable pin where those three pictures sit: 147, 173 and
		// 190.
		int[] ninthCarSeventhCatNinthChristmas = { 147, R.drawable.car9_pr, 173, R.drawable.cat7_pr, 190, R.drawable.christmas9_pr };
		for (int i = 0; i < ninthCarSeventhCatNinthChristmas.length; i += 2) {
			View cell = grid.getAdapter().getView(ninthCarSeventhCatNinthChristmas[i], null, grid);
			assertEquals(ninthCarSeventhCatNinthChristmas[i + 1], pictureOf((ImageView) cell));
		}

		// Tapping cell 71 must start MainActivity with vt set to the text "71" and finish the
		// album.
		grid.performItemClick(null, 71, 0);
		Intent colouring = shadowOf(album).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), colouring.getComponent().getClassName());
		assertEquals("71", colouring.getStringExtra("vt"));
		assertTrue(album.isFinishing());
	}

	@Test
	public void colouringShowsThePictureOfVtAndTakesTheFinger() {
		MainActivity colouring = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("vt", "5")).setup().get();
		assertEquals(Allbum.imageId[5], pictureOf((ImageView) colouring.findViewById(R.id.im_picture)));
		assertTrue(dragLeavesStroke(colouring.findViewById(R.id.drawing)));

		MainActivity fromMenu = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(Allbum.imageId[0], pictureOf((ImageView) fromMenu.findViewById(R.id.im_picture)));
	}

	@Test
	public void colouringOpensTheAlbumWhoseTapOpensThatPicture() {
		MainActivity colouring = Robolectric.buildActivity(MainActivity.class).setup().get();
		colouring.findViewById(R.id.bt_album).performClick();
		Intent toAlbum = shadowOf(colouring).getNextStartedActivity();
		assertEquals(Allbum.class.getName(), toAlbum.getComponent().getClassName());
		assertTrue(colouring.isFinishing());

		// The intent from the colouring screen builds the album, and the album's next intent
		// builds MainActivity, so the vt value travels the whole round trip.
		Allbum album = Robolectric.buildActivity(Allbum.class, toAlbum).setup().get();
		((GridView) album.findViewById(R.id.grid)).performItemClick(null, 12, 0);
		MainActivity picked = Robolectric.buildActivity(MainActivity.class,
				shadowOf(album).getNextStartedActivity()).setup().get();
		assertEquals(Allbum.imageId[12], pictureOf((ImageView) picked.findViewById(R.id.im_picture)));
	}

	@Test
	public void freeDrawingIsBlankUntilTheFingerDraws() {
		Paint_Vector drawing = Robolectric.buildActivity(Paint_Vector.class).setup().get();
		View surface = drawing.findViewById(R.id.drawing);
		Canvas blank = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		surface.draw(blank);
		// A fresh surface may still paint its empty path, so either no path or an empty one counts
		// as blank.
		assertTrue(shadowOf(blank).getPathPaintHistoryCount() == 0 || shadowOf(blank).getDrawnPath(0).isEmpty());
		assertTrue(dragLeavesStroke(surface));
	}
}
