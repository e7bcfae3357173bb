/*
 * Checks start-up and the first screens. welcomea stores its default settings through mysp and
 * starts CalcWhichCheapActivity. Choosing SetMainA from the menu changes which screen the next
 * welcomea start opens, because the choice is stored and read back. The unit-price screen
 * recomputes on every field change without a button. The MENU key opens the mya list of 26
 * entries.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.util.mysp;
import com.velretor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startWritesDefaultsAndLandsOnCheapestItem() {
		welcomea a = Robolectric.buildActivity(welcomea.class).setup().get();
		// Each default is stored as a string, numbers included.
		assertEquals("http://www.app-server.example/", mysp.get(a, "host"));
		assertEquals("8", mysp.get(a, "version"));
		assertEquals(" ", mysp.get(a, "exit"));
		assertEquals("23", mysp.get(a, "fontNumber"));
		assertEquals("0", mysp.get(a, "windownumber"));
		// The screen width is stored as its decimal text, so it is compared against the display
		// metrics converted the same way.
		assertEquals(String.valueOf(a.getResources().getDisplayMetrics().widthPixels), mysp.get(a, "widthPixels"));
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		// With no main screen chosen, start leads to the cheapest-item screen.
		assertEquals(CalcWhichCheapActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void setMainOpensTheChosenScreenAtTheNextStart() {
		CalcWhichCheapActivity cheap = Ui.next(Robolectric.buildActivity(welcomea.class).setup().get(),
				CalcWhichCheapActivity.class);
		// tapMenu opens mya with MENU and taps the label; the tapped entry starts that screen,
		// which Ui.next then builds.
		CalcAddCarOilA oil = Ui.next(Ui.tapMenu(cheap, R.string.CalcAddCarOilA), CalcAddCarOilA.class);
		Ui.tapMenu(oil, R.string.SetMainA);
		// After SetMainA was tapped from the fuel screen, a fresh welcomea must start
		// CalcAddCarOilA.
		Ui.next(Robolectric.buildActivity(welcomea.class).setup().get(), CalcAddCarOilA.class);
		QuickStart1A quick = Ui.next(Ui.tapMenu(oil, R.string.QuickStartA), QuickStart1A.class);
		Ui.tapMenu(quick, R.string.SetMainA);
		// A second SetMainA replaces the first choice, so the next start opens QuickStart1A.
		Ui.next(Robolectric.buildActivity(welcomea.class).setup().get(), QuickStart1A.class);
	}

	@Test
	public void cheapestItemComparesUnitPrices() {
		CalcWhichCheapActivity a = Robolectric.buildActivity(CalcWhichCheapActivity.class).setup().get();
		((EditText) a.findViewById(R.id.jiage1)).setText("10");
		((EditText) a.findViewById(R.id.shuliang1)).setText("4");
		((EditText) a.findViewById(R.id.jiage2)).setText("9");
		((EditText) a.findViewById(R.id.shuliang2)).setText("3");
		// 10 / 4 gives 2.5 and 9 / 3 gives 3.0; the results appear as the fields are typed.
		assertEquals("单价：2.5", ((TextView) a.findViewById(R.id.jieguo1)).getText().toString());
		assertEquals("单价：3.0", ((TextView) a.findViewById(R.id.jieguo2)).getText().toString());
		// The lower unit price, 2.5, makes item 1 the cheaper one.
		assertEquals("商品1便宜", ((TextView) a.findViewById(R.id.jieguo)).getText().toString());
		// a quantity of 0 gives no unit price and no verdict
		((EditText) a.findViewById(R.id.shuliang2)).setText("0");
		// A quantity of 0 shows the prompt instead of dividing.
		assertEquals("请输入价格和数量", ((TextView) a.findViewById(R.id.jieguo2)).getText().toString());
		assertEquals("", ((TextView) a.findViewById(R.id.jieguo)).getText().toString());
	}

	@Test
	public void menuKeyOpensTheMenu() {
		CalcWhichCheapActivity a = Robolectric.buildActivity(CalcWhichCheapActivity.class).setup().get();
		// A MENU key-down starts mya instead of showing a system menu.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(mya.class.getName(), next.getComponent().getClassName());
		mya menu = Robolectric.buildActivity(mya.class, next).setup().get();
		ListView lv = (ListView) menu.findViewById(R.id.lv1);
		// The list must hold exactly 26 rows, labelled under key "a", from SetMainA first to
		// PhoneInfor at row 25.
		assertEquals(26, lv.getAdapter().getCount());
		String first = ((HashMap<?, ?>) lv.getAdapter().getItem(0)).get("a").toString();
		assertEquals(menu.getString(R.string.SetMainA), first);
		String last = ((HashMap<?, ?>) lv.getAdapter().getItem(25)).get("a").toString();
		assertTrue(last.equals(menu.getString(R.string.PhoneInfor)));
	}
}
