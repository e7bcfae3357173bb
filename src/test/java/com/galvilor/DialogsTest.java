/*
 * Runs each dialog activity through one table of view counts. open() stores the labels, field
 * values, button texts and "canshu" through mysp, then builds the dialog, which shows them. A
 * button click must finish the dialog and store its number as "ind", keep "canshu" and write an
 * edited et1 back, while Back stores "100". A second test covers b4 and b5, whose answers are not
 * their numbers.
 */
package com.galvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.util.mysp;
import com.velretor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dialog family: labels in from their keys, a button's ind and the fields' values out, Back 100. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	/**
	 * The id arrays are indexed by position, so a row's count selects the first n ids of each
	 * kind.
	 */
	static final int[] TV = { R.id.tv1, R.id.tv2 }, ET = { R.id.et1, R.id.et2, R.id.et3 },
			B = { R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7 };

	/** class, text views, edit fields, buttons */
	static final Object[][] DIALOGS = { { B1A.class, 0, 0, 1 }, { B2A.class, 0, 0, 2 }, { Tv1Et1B2A.class, 1, 2, 4 },
			{ Tv1Et2B3A.class, 1, 2, 3 }, { Tv1Et2B4A.class, 1, 1, 2 }, { Tv2Et1B2A.class, 2, 1, 2 },
			{ Tv2Et2B4A.class, 2, 2, 4 }, { Tv2Et3B4A.class, 2, 3, 4 }, { Tv2Et3B5A.class, 2, 3, 5 },
			{ Tv2Et3B7A.class, 2, 3, 5 }, { Et3B4A.class, 0, 3, 4 }, { Et3B5A.class, 0, 3, 5 }, { Et3B7A.class, 0, 3, 7 } };

	static Activity open(Object[] dialog) {
		// Every key is set for every dialog, even those with fewer views, so one call serves each
		// row; the application context makes the values readable by the dialog.
		mysp.set(RuntimeEnvironment.getApplication(), "tv1", "标签1", "tv2", "标签2", "et1", "值1", "et2", "值2", "et3", "值3",
				"b1", "按钮1", "b2", "按钮2", "b3", "按钮3", "b4", "按钮4", "b5", "按钮5", "b6", "按钮6", "b7", "按钮7", "canshu", "Test");
		return Robolectric.buildActivity(((Class<?>) dialog[0]).asSubclass(Activity.class)).setup().get();
	}

	@Test
	public void labelsInIndAndValuesOutBackIs100() {
		for (Object[] dialog : DIALOGS) {
			String name = ((Class<?>) dialog[0]).getSimpleName();
			// The counts come from the table as Integer and are unboxed here.
			int tvs = (Integer) dialog[1], ets = (Integer) dialog[2], bs = (Integer) dialog[3];
			Activity a = open(dialog);
			for (int i = 0; i < tvs; i++) {
				assertEquals(name, "标签" + (i + 1), ((TextView) a.findViewById(TV[i])).getText().toString());
			}
			for (int i = 0; i < ets; i++) {
				assertEquals(name, "值" + (i + 1), ((EditText) a.findViewById(ET[i])).getText().toString());
			}
			for (int i = 0; i < bs; i++) {
				assertEquals(name, "按钮" + (i + 1), ((TextView) a.findViewById(B[i])).getText().toString());
			}
			// Only dialogs with fields edit et1, and only those then expect the new value saved.
			if (ets > 0) {
				((EditText) a.findViewById(R.id.et1)).setText("改过");
			}
			// b2 is clicked when there is more than one button, else b1, and the expected "ind"
			// follows: "2" or "1".
			a.findViewById(bs > 1 ? R.id.b2 : R.id.b1).performClick();
			assertTrue(name, a.isFinishing());
			assertEquals(name, bs > 1 ? "2" : "1", mysp.get(a, "ind"));
			assertEquals(name, "Test", mysp.get(a, "canshu"));
			if (ets > 0) {
				assertEquals(name, "改过", mysp.get(a, "et1"));
			}

			// A fresh dialog is opened so Back is tested on unchanged state.
			Activity back = open(dialog);
			back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(name, back.isFinishing());
			assertEquals(name, "100", mysp.get(back, "ind"));
		}
	}

	@Test
	public void theButtonsThatDoNotFollowTheirOrder() {
		// b4 answers 100 like Back, and b5 answers 4, where these dialogs have them
		Object[][] odd = { { Tv2Et2B4A.class, 2, 2, 4 }, { Tv2Et3B5A.class, 2, 3, 5 }, { Et3B7A.class, 0, 3, 7 } };
		for (Object[] dialog : odd) {
			Activity a = open(dialog);
			a.findViewById(R.id.b4).performClick();
			assertEquals("100", mysp.get(a, "ind"));
			// b5 is clicked only where the dialog has more than four buttons; Tv2Et2B4A skips it.
			if ((Integer) dialog[3] > 4) {
				Activity b = open(dialog);
				b.findViewById(R.id.b5).performClick();
				assertEquals("4", mysp.get(b, "ind"));
			}
		}
	}
}
