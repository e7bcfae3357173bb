package com.eldeVex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.telephony.ISms;
import com.velretor.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** What the screen tests do as a user: open the next screen, tap a menu entry, wait for a reply. */
public class Ui {
	/** Builds the screen the activity started last, from the intent it started it with. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen opened", intent);
		if (!intent.getComponent().getClassName().equals(expected.getName())) {
			fail("opened " + intent.getComponent().getClassName());
		}
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Opens the menu from a screen with the MENU key and taps the entry with this label. */
	public static mya tapMenu(Activity screen, int label) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		mya menu = next(screen, mya.class);
		tapLabel((ListView) menu.findViewById(R.id.lv1), menu.getString(label));
		return menu;
	}

	/** Taps the entry of a list whose rows hold their label under "a", as the menu's do. */
	public static void tapLabel(ListView lv, String label) {
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			if (label.equals(((HashMap<?, ?>) lv.getAdapter().getItem(i)).get("a"))) {
				Shadows.shadowOf(lv).performItemClick(i);
				return;
			}
		}
		fail("no entry " + label);
	}

	/** The phone's SMS service, which a phone that sends text messages has (the test device has none). */
	public static void smsService() {
		ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
			@Override
			public IBinder asBinder() {
				return new Binder();
			}
		});
	}

	/** Runs the main looper until the condition holds (worker threads post their replies there). */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The first visible TextView (or Button) below the screen's root that shows this text. */
	public static TextView byText(Activity a, String text) {
		TextView found = byText(a.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, found);
		return found;
	}

	static TextView byText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView found = byText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
