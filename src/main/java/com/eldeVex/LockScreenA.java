/*
 * Covers the screen with one layout whose touch listener ends the activity on a swipe. The press
 * position is kept at ACTION_DOWN and compared with the release position through TouchPosition.
 * Any of its four direction letters finishes the activity.
 */
package com.eldeVex;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galvilor.mya;
import com.velretor.R;
import com.util.TouchPosition;

/**
 * The app's own lock screen; a swipe across it in any direction closes it.
 */
public class LockScreenA extends mya implements View.OnTouchListener {
	LinearLayout lockScreenALL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_screen);
		lockScreenALL = (LinearLayout) findViewById(R.id.LockScreenALL);
		lockScreenALL.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xStart = event.getX();
			yStart = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			char ch = TouchPosition.getPosition(xStart, yStart, event.getX(), event.getY());
			if (ch == 'l' || ch == 'r' || ch == 'u' || ch == 'd') {
				finish();
			}
		}
		// Returning true consumes ACTION_DOWN, which is what lets the layout receive the later
		// ACTION_UP.
		return true;
	}
}
