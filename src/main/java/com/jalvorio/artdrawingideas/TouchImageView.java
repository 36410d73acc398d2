/*
 * Every touch goes to a ScaleGestureDetector whose listener scales the view itself, so the current
 * zoom lives in its scaleX and scaleY. onTouchEvent always returns true so the view keeps
 * receiving the whole gesture. It lets the parent intercept again once only one finger is left.
 */
package com.jalvorio.artdrawingideas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/*
 * A page's image; a two-finger pinch zooms it about the fingers, from its fitted size up to four times it.
 */
public class TouchImageView extends ImageView {

	private final ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Each step multiplies the current scale and then clamps it: 3.5 times 1.4 gives
				// 4.9, held at 4, and 1 times 0.8 stays at 1.
				float scale = Math.max(1, Math.min(4, getScaleX() * detector.getScaleFactor()));
				// Scaling about a point within the view keeps the image covering it.
				setPivotX(detector.getFocusX());
				setPivotY(detector.getFocusY());
				setScaleX(scale);
				setScaleY(scale);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// A pinch keeps the pager from turning the page; one finger still swipes.
		getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1);
		return true;
	}
}
