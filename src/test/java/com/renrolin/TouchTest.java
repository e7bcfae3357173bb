/*
 * Checks that TouchA and ListTouchA, each built through Robolectric, turn a down-then-up touch
 * pair into the same direction letter from getPosition: 'r', 'd', 'l', 'u', or 'c' when the finger
 * ends where it started.
 */
package com.renrolin;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchTest {
	/**
	 * Uses the current uptime as both the down time and the event time, with meta state 0.
	 */
	static MotionEvent at(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		return MotionEvent.obtain(t, t, action, x, y, 0);
	}

	@Test
	public void swipesAreTold() {
		TouchA touch = Robolectric.buildActivity(TouchA.class).setup().get();
		ListTouchA list = Robolectric.buildActivity(ListTouchA.class).setup().get();
		// from, to, direction; a tie goes to the horizontal one
		float[][] swipes = { { 0, 0, 30, 30 }, { 0, 0, 10, 50 }, { 50, 50, 20, 40 }, { 50, 50, 45, 0 }, { 5, 5, 5, 5 } };
		char[] told = { 'r', 'd', 'l', 'u', 'c' };
		// Example: the second swipe moves 10 right and 50 down, so the larger vertical move gives
		// 'd'; the last swipe starts and ends at (5, 5) and gives 'c'.
		for (int i = 0; i < swipes.length; i++) {
			touch.onTouchEvent(at(MotionEvent.ACTION_DOWN, swipes[i][0], swipes[i][1]));
			touch.onTouchEvent(at(MotionEvent.ACTION_UP, swipes[i][2], swipes[i][3]));
			assertEquals(told[i], touch.getPosition());
			list.onTouchEvent(at(MotionEvent.ACTION_DOWN, swipes[i][0], swipes[i][1]));
			list.onTouchEvent(at(MotionEvent.ACTION_UP, swipes[i][2], swipes[i][3]));
			assertEquals(told[i], list.getPosition());
		}
	}
}
