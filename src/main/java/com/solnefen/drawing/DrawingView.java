/*
 * Collects every stroke into one Path that is never reset, so onDraw repaints all earlier strokes
 * each frame. A press starts a new subpath with moveTo, so strokes do not join; each move adds a
 * line; both then call invalidate.
 */
package com.solnefen.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The finger drawing surface of MainActivity and Paint_Vector: every stroke follows the finger's
 * path and is drawn with the one Paint.
 */
public class DrawingView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();

	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(12);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			path.moveTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			path.lineTo(event.getX(), event.getY());
			break;
		// Lifts and other actions leave the path unchanged and skip invalidate. Returning true
		// still keeps the rest of the gesture coming to this view.
		default:
			return true;
		}
		invalidate();
		return true;
	}
}
