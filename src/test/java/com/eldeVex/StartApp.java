package com.eldeVex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.StubServer;

/**
 * The start command (README): brings up the stand-in server, launches the launcher activity
 * welcomea and prints the screen it lands on. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		StubServer.start();
		Activity a = Robolectric.buildActivity(welcomea.class).setup().get();
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		while (next != null) {
			a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			next = Shadows.shadowOf(a).getNextStartedActivity();
		}
		StringBuilder out = new StringBuilder("Screen: " + a.getClass().getName() + "\n");
		texts(a.getWindow().getDecorView(), out);
		System.out.println(out);
	}

	static void texts(View v, StringBuilder out) {
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			String hint = tv.getHint() == null ? "" : " (" + tv.getHint() + ")";
			out.append("  ").append(v.getClass().getSimpleName()).append(": ").append(tv.getText()).append(hint).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
