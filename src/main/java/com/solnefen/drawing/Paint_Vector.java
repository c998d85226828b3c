package com.solnefen.drawing;

import com.lib.activity.SolneFenFragmentActivity;

/**
 * Free drawing: a blank DrawingView that the finger draws on.
 */
public class Paint_Vector extends SolneFenFragmentActivity {

	@Override
	protected int getLayoutID() {
		return R.layout.paint_vector;
	}

	@Override
	protected void settingView() {
		// The layout's DrawingView takes the finger by itself: nothing to wire.
	}
}
