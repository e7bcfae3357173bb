/*
 * Exercises the tool screens: the CalcA calculator, the fuel-cost form, the quick-copy notes, the
 * phone information page, and two screens that only need to open. press() clicks buttons in the
 * order given, so a key sequence reads like typing, and shown() reads the calculator's result
 * line, which is kept apart from the entry field. The fuel, notes and calculator results update as
 * fields change or keys are pressed, with no separate compute step.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.util.mysp;
import com.velretor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	/**
	 * Each id is clicked in order; a missing id gives a NullPointerException.
	 */
	static void press(CalcA calc, int... keys) {
		for (int k : keys) {
			calc.findViewById(k).performClick();
		}
	}

	/**
	 * CalcATV is the result line; the number being typed lives in CalcAET.
	 */
	static String shown(CalcA calc) {
		return ((TextView) calc.findViewById(R.id.CalcATV)).getText().toString();
	}

	@Test
	public void calculatorFoldsLeftToRight() {
		CalcA calc = Robolectric.buildActivity(CalcA.class).setup().get();
		// paste from an empty clipboard leaves the entry empty
		press(calc, R.id.CalcABPaste);
		assertEquals("", ((EditText) calc.findViewById(R.id.CalcAET)).getText().toString());
		// 2 + 3 × 4 = is (2 + 3) × 4
		press(calc, R.id.CalcABEquaNum2, R.id.CalcABAdd, R.id.CalcABEquaNum3, R.id.CalcABTimes);
		// Pressing × first settles the pending 2 + 3, so 5.0 shows before the 4 is typed; there is
		// no precedence.
		assertEquals("5.0", shown(calc));
		press(calc, R.id.CalcABEquaNum4, R.id.CalcABEqual);
		// 5.0 × 4 gives 20.0.
		assertEquals("20.0", shown(calc));
		// the result goes on: ÷ 1000 - 0.5 =
		press(calc, R.id.CalcABDivid, R.id.CalcABEquaNum1, R.id.CalcABEquaNum000, R.id.CalcABMinus,
				R.id.CalcABEquaNum0, R.id.CalcABPoint, R.id.CalcABEquaNum5, R.id.CalcABEqual);
		// 1 then 000 types 1000, so 20 ÷ 1000 gives 0.02, and 0.02 − 0.5 gives -0.48.
		assertEquals("-0.48", shown(calc));
		// copy puts the result on the clipboard, paste brings it into the entry
		press(calc, R.id.CalcABCopy, R.id.CalcABAllReset);
		// AllReset clears the result line; the clipboard keeps -0.48.
		assertEquals("", shown(calc));
		press(calc, R.id.CalcABPaste, R.id.CalcABEquaNum00, R.id.CalcABBackspace);
		EditText entry = (EditText) calc.findViewById(R.id.CalcAET);
		// Paste brings back -0.48, 00 makes it -0.4800, and backspace drops one character, leaving
		// -0.480.
		assertEquals("-0.480", entry.getText().toString());
		press(calc, R.id.CalcABThisTimeReset);
		// ThisTimeReset clears only the entry.
		assertEquals("", entry.getText().toString());
		// = with no pending operator leaves everything as it is
		press(calc, R.id.CalcABEquaNum7, R.id.CalcABEqual);
		assertEquals("7", entry.getText().toString());
		// an operator pressed again before the second number replaces the pending one: 6 × ÷ 3 =
		press(calc, R.id.CalcABAllReset, R.id.CalcABEquaNum6, R.id.CalcABTimes, R.id.CalcABDivid, R.id.CalcABEquaNum3, R.id.CalcABEqual);
		// ÷ replaces the pending ×, so the sum is 6 ÷ 3, giving 2.0.
		assertEquals("2.0", shown(calc));
	}

	@Test
	public void carFuelCostFromTheFiveFields() {
		CalcAddCarOilA oil = Robolectric.buildActivity(CalcAddCarOilA.class).setup().get();
		((EditText) oil.findViewById(R.id.CalcAddCarOilAETTotalOil)).setText("48");
		((EditText) oil.findViewById(R.id.CalcAddCarOilAETTotalOilGe)).setText("8");
		((EditText) oil.findViewById(R.id.CalcAddCarOilAETTotalOilGeUsed)).setText("5");
		((EditText) oil.findViewById(R.id.CalcAddCarOilAETTotalOilPricePerSheng)).setText("7.5");
		TextView pay = (TextView) oil.findViewById(R.id.CalcAddCarOilATVPayMoney);
		// 48 litres over 8 bars is 6 litres a bar: 5 bars x 6 x 7.5
		assertEquals("225.00", pay.getText().toString());
		// litres per bar typed by hand win over the tank's share
		((EditText) oil.findViewById(R.id.CalcAddCarOilAETTotalOilGeSheng)).setText("5");
		// Now 5 bars × 5 litres × 7.5 gives 187.50.
		assertEquals("187.50", pay.getText().toString());
	}

	@Test
	public void quickCopyKeepsFieldsAndCopies() {
		textintoram t = Robolectric.buildActivity(textintoram.class).setup().get();
		((EditText) t.findViewById(R.id.jiancheng1)).setText("地址");
		((EditText) t.findViewById(R.id.neirong1)).setText("北京路1号");
		((EditText) t.findViewById(R.id.neirong2)).setText("13800000000");
		// Each field is stored through mysp as it is typed, with no save button.
		assertEquals("北京路1号", mysp.get(t, "neirong1"));
		t.findViewById(R.id.b2).performClick();
		ClipboardManager clip = (ClipboardManager) t.getSystemService(Context.CLIPBOARD_SERVICE);
		// b2 copies the second content field, not its label.
		assertEquals("13800000000", clip.getText().toString());
		assertEquals("[复制第二条成功]", Ui.toast());
		textintoram again = Robolectric.buildActivity(textintoram.class).setup().get();
		// A new instance refills the label from storage.
		assertEquals("地址", ((EditText) again.findViewById(R.id.jiancheng1)).getText().toString());
	}

	@Test
	public void phoneInfoShowsSettings() {
		welcomea start = Robolectric.buildActivity(welcomea.class).setup().get();
		// mysp.set takes alternating keys and values.
		mysp.set(start, "ReadMode", "Night", "tuId", "1", "xiaohuadate", "20121115", "xiaohuaid", "2");
		FeatureInfo camera = new FeatureInfo();
		camera.name = "android.hardware.camera";
		// The camera feature is registered on the package manager so the info page lists it.
		Shadows.shadowOf(start.getPackageManager()).addSystemAvailableFeature(camera);
		PhoneInforA info = Robolectric.buildActivity(PhoneInforA.class).setup().get();
		String text = ((TextView) info.findViewById(R.id.PhoneInforATV)).getText().toString();
		assertTrue(text.contains("dbId:8"));
		assertTrue(text.contains("ReadMode:Night"));
		// the reading positions under user: pictures, then jokes
		assertTrue(text.contains("\ntuId:1\nxiaohuadate:20121115\nxiaohuaid:2\n"));
		// The page also lists the package name.
		assertTrue(text.contains("getPackageName:com.eldeVex"));
		assertTrue(text.contains("android.hardware.camera"));
	}

	@Test
	public void stockAndBootTimeScreensOpen() {
		// These two screens are only checked to set up without throwing.
		Robolectric.buildActivity(stocka.class).setup();
		Robolectric.buildActivity(recordmyphoneusetime.class).setup();
	}
}
