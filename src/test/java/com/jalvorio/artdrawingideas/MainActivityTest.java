/*
 * Robolectric tests drive the app through its views; a fresh visible activity is built before each
 * test. Buttons are clicked and the main looper is then advanced so fragment commits and posted
 * work finish. Helpers synthesize raw MotionEvents for swipes and pinches. The tests cover
 * category contents, paging limits, page transforms mid-swipe, when the page action runs, Back
 * navigation and the zoom clamp.
 */
package com.jalvorio.artdrawingideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	/**
	 * Event time in ms, raised by 20 per synthesized event so events in a gesture stay ordered;
	 * JUnit makes a new instance per test, so it restarts at zero.
	 */
	private long time;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
	}

	private void idle() {
		// Runs main-looper tasks due within the next second, enough for the clicks and
		// transactions these tests trigger.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	private Button category(int view) {
		// The category tags are the strings "0" to "3", so the int is turned into a String for
		// findViewWithTag to match.
		return activity.findViewById(R.id.container).findViewWithTag("" + view);
	}

	private ViewPager openGallery(int view) {
		category(view).performClick();
		idle();
		return activity.findViewById(R.id.viewPager);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	@Test
	public void launcherStartsOnTheFourCategories() {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(activity.getApplication() instanceof GlobalClass);
		String[] names = {"Cool", "Abstract", "Optical", "Real"};
		for (int view = 0; view < 4; view++) {
			assertEquals(names[view], category(view).getText().toString());
		}
		// No pager exists until a gallery fragment is added.
		assertNull(activity.findViewById(R.id.viewPager));
	}

	@Test
	public void eachCategoryShowsItsOwnImages() {
		int[] firstImages = {R.drawable.cool1, R.drawable.abstract1, R.drawable.optical1, R.drawable.real1};
		for (int view = 0; view < 4; view++) {
			ViewPager pager = openGallery(view);
			assertEquals(25, pager.getAdapter().getCount());
			TouchImageView image = pager.getChildAt(0).findViewById(R.id.imageView);
			assertEquals(firstImages[view], shadowOf(image.getDrawable()).getCreatedFromResId());
			// Popping each gallery before the next loop keeps only one pager attached, so
			// findViewById returns the new one.
			activity.onBackPressed();
			idle();
		}
	}

	@Test
	public void nextAndBackMoveOnePageWithinTheEnds() {
		ViewPager pager = openGallery(0);
		// Back on item 0 stays at 0, and forward on the last item, 24, stays at 24.
		click(R.id.backward_btn);
		assertEquals(0, pager.getCurrentItem());
		click(R.id.forward_btn);
		click(R.id.forward_btn);
		assertEquals(2, pager.getCurrentItem());
		click(R.id.backward_btn);
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(24);
		click(R.id.forward_btn);
		assertEquals(24, pager.getCurrentItem());
	}

	/**
	 * Makes one event with a pointer per x value, ids 0 up to n-1, all at y 200; the down time is
	 * fixed at 0.
	 */
	private void touch(View view, int action, float... xs) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			points[i] = new MotionEvent.PointerCoords();
			points[i].x = xs[i];
			points[i].y = 200;
		}
		time += 20;
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, xs.length, ids, points, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void swipeTurnsThePageThroughTheDepthTransformer() {
		ViewPager pager = openGallery(0);
		// Starting on item 1 gives the pager a page on each side, taken as children 0, 1 and 2.
		pager.setCurrentItem(1, false);
		idle();
		View previous = pager.getChildAt(0), current = pager.getChildAt(1), next = pager.getChildAt(2);
		touch(pager, MotionEvent.ACTION_DOWN, 250);
		// Two moves drag 160 px to the left, past touch slop, so the pager drags toward item 2.
		touch(pager, MotionEvent.ACTION_MOVE, 170);
		touch(pager, MotionEvent.ACTION_MOVE, 90);
		// Mid-drag, the left page is hidden and the current page stays opaque. The current and
		// next pages are shrunk to 0.85 and shifted toward each other.
		assertEquals(0f, previous.getAlpha(), 0);
		assertEquals(0.85f, current.getScaleX(), 0.001f);
		assertEquals(1f, current.getAlpha(), 0);
		assertTrue(current.getTranslationX() > 0);
		assertEquals(0.85f, next.getScaleX(), 0.001f);
		assertTrue(next.getTranslationX() < 0);
		// Lifting after the drag settles the pager on item 2.
		touch(pager, MotionEvent.ACTION_UP, 90);
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void pageActionRunsWhenPages11And20AreMade() {
		openGallery(1);
		for (int page = 1; page < 10; page++) {
			click(R.id.forward_btn);
		}
		// Nine clicks reach item 9 with no toast yet.
		assertEquals(0, ShadowToast.shownToastCount());
		click(R.id.forward_btn);
		// The page action's run shows this toast, so its text proves the action ran.
		assertEquals("An ad would show here", ShadowToast.getTextOfLatestToast());
		for (int page = 11; page < 25; page++) {
			click(R.id.forward_btn);
		}
		// By item 24 exactly two toasts have shown in all.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void backReturnsToTheCategories() {
		openGallery(2);
		// The flag is static and outlives the activity; here it is cleared while the gallery shows
		// and set again after Back.
		assertFalse(MainActivity.galleryInactive);
		activity.onBackPressed();
		idle();
		assertNull(activity.findViewById(R.id.viewPager));
		assertTrue(MainActivity.galleryInactive);
		assertTrue(category(2).isShown());
	}

	/**
	 * Two fingers centred on x 160 start fromSpan apart, pass the midpoint span, reach toSpan and
	 * lift. The span ratio sets the scale factor: 200 to 500 is about 2.5 times, and 500 to 180 is
	 * about 0.36 times.
	 */
	private void pinch(View view, float fromSpan, float toSpan) {
		float middleSpan = (fromSpan + toSpan) / 2;
		touch(view, MotionEvent.ACTION_DOWN, 160 - fromSpan / 2);
		// Pointer index 1 goes down, shifted into the action's pointer-index bits.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 160 - fromSpan / 2, 160 + fromSpan / 2);
		touch(view, MotionEvent.ACTION_MOVE, 160 - middleSpan / 2, 160 + middleSpan / 2);
		touch(view, MotionEvent.ACTION_MOVE, 160 - toSpan / 2, 160 + toSpan / 2);
		touch(view, MotionEvent.ACTION_UP, 160 - toSpan / 2, 160 + toSpan / 2);
	}

	@Test
	public void pinchZoomsThePageImageFromItsFittedSize() {
		ViewPager pager = openGallery(3);
		View image = pager.getChildAt(0).findViewById(R.id.imageView);
		pinch(image, 200, 500);
		assertTrue(image.getScaleX() > 1);
		pinch(image, 500, 180);
		// A 2.5 zoom times 0.36 gives about 0.9, which the clamp holds at 1.
		assertEquals(1f, image.getScaleX(), 0);
	}
}
