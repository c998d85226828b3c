/*
 * Robolectric tests that build a fresh Center before each test and drain the main looper, since
 * the stub ads answer their loads by posting to it. Each test then reads a view, clicks a button
 * or presses Back, and checks the resulting text, dialog, started activity or finishing state.
 */
package com.solnefen.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The menu (Center): its ads, the info dialog, the two screens it opens, and Back. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private Center menu;

	@Before
	public void openMenu() {
		menu = Robolectric.buildActivity(Center.class).setup().get();
		// Without this idle the posted ad loads would not have run yet, so the banner would hold
		// no text.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheBannerOverTheMenu() {
		ViewGroup content = (ViewGroup) menu.findViewById(android.R.id.content);
		// The banner is expected as the first child of the second view under the content root.
		AdView banner = (AdView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
		assertEquals("Ad", banner.getText().toString());
	}

	@Test
	public void infoButtonOpensTheInfoDialog() {
		menu.findViewById(R.id.btn_infor).performClick();
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info.isShowing());
		TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(menu.getString(R.string.infor_text), text.getText().toString());
	}

	@Test
	public void patternsAndVectorOpenTheirScreensAndCloseTheMenu() {
		menu.findViewById(R.id.ibtn_patterns).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());

		// A second menu is built because the first one is already finishing after its click.
		Center other = Robolectric.buildActivity(Center.class).setup().get();
		other.findViewById(R.id.ibtn_vector).performClick();
		assertEquals(Paint_Vector.class.getName(),
				shadowOf(other).getNextStartedActivity().getComponent().getClassName());
		assertTrue(other.isFinishing());
	}

	@Test
	public void backShowsTheFullScreenAdThenCloses() {
		// The stub full-screen ads show nothing until their load has run, which the idle in
		// openMenu ensures.
		menu.onBackPressed();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		assertEquals("Ad", shadowOf(ad).getMessage().toString());
		assertTrue(menu.isFinishing());
	}
}
