/*
 * Drives the points screens through Robolectric: MakeMoneyA, the rankings list it opens and the
 * payout form. StubServer is started once for the whole class, and each test reaches MakeMoneyA
 * through open(). Server replies arrive after the click or build that asks for them, so checks go
 * through Ui.waitFor, which idles the main looper until the text or stored value appears. Values
 * kept through mysp, such as the user ID and the form's fields, are still there when a second
 * activity is built in the same test, and the reopen checks rest on that.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.util.mysp;
import com.velretor.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/**
	 * Reads the shown text of a view by id; an id that names anything other than a TextView fails
	 * on the cast.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** MakeMoneyA as deal()'s 手机赚话费 branch opens it. */
	static MakeMoneyA open() {
		// welcomea is set up first so the settings it stores (checked in StartTest) exist before
		// the later screens start.
		Robolectric.buildActivity(welcomea.class).setup();
		QuickStart1A quick = Robolectric.buildActivity(QuickStart1A.class).setup().get();
		// The "set" action with this label makes QuickStart1A start MakeMoneyA; Ui.next fails if
		// any other activity was started.
		quick.deal("set", "手机赚话费", new TextView(quick));
		return Ui.next(quick, MakeMoneyA.class);
	}

	@Test
	public void newIdThenWeeklyPointsAndRank() {
		MakeMoneyA money = open();
		// "0" is treated as no ID yet, so the wait lasts until the server's ID has been stored,
		// and fails after 10 seconds.
		Ui.waitFor(() -> !mysp.get(money, "userID").equals("0"));
		String id = mysp.get(money, "userID");
		// The new ID must be above 1003 and must appear unchanged in the ID field.
		assertTrue(Integer.parseInt(id) > 1003);
		assertEquals(id, text(money, R.id.MakeMoneyATVMyID));
		money.findViewById(R.id.MakeMoneyATVGetBenZhouJifenB).performClick();
		// A new user is expected to have 0 points this week.
		Ui.waitFor(() -> text(money, R.id.MakeMoneyATVBenZhouJifen).equals("0"));
		money.findViewById(R.id.MakeMoneyATVGetBenZhouPaimingB).performClick();
		// With 0 points the new user is expected at rank 4.
		Ui.waitFor(() -> text(money, R.id.MakeMoneyATVBenZhouPaiming).equals("4"));
		// the ID is kept: opened again, the week's dates, points and rank come for it
		MakeMoneyA again = Robolectric.buildActivity(MakeMoneyA.class).setup().get();
		// The ID is read from storage as the screen is built, so it is asserted at once, while
		// rank and tip still need waiting.
		assertEquals(id, text(again, R.id.MakeMoneyATVMyID));
		Ui.waitFor(() -> text(again, R.id.MakeMoneyATVBenZhouPaiming).equals("4"));
		// The 120 in the expected tip equals the first-ranked score of 120 in rankings() minus
		// this user's 0 points.
		Ui.waitFor(() -> text(again, R.id.MakeMoneyATVSystemTipT).equals("本周第一名领取10元话费，还差120分"));
		// Only the yyyy-MM-dd shape is checked, since the week's begin date depends on the day the
		// test runs.
		assertTrue(text(again, R.id.MakeMoneyATVBenZhouBeginDate).matches("\\d{4}-\\d\\d-\\d\\d"));
		again.findViewById(R.id.MakeMoneyATVUseMyJifenB).performClick();
		// Only the start of the toast is fixed, so the check is on its prefix.
		assertTrue(Ui.toast().startsWith("[当前积分状态不可用"));
	}

	@Test
	public void rankings() {
		MakeMoneyA money = open();
		money.findViewById(R.id.MakeMoneyATVGetPaimingsB).performClick();
		MakeMoneyPaimingsA ranks = Ui.next(money, MakeMoneyPaimingsA.class);
		ListView lv = (ListView) ranks.findViewById(R.id.lv1);
		// Each row is a Map keyed by "UserID" and "Jifen"; the first row is user 1001 with 120
		// points.
		assertEquals("1001", ((Map<?, ?>) lv.getAdapter().getItem(0)).get("UserID"));
		assertEquals("120", ((Map<?, ?>) lv.getAdapter().getItem(0)).get("Jifen"));
		assertEquals("45", ((Map<?, ?>) lv.getAdapter().getItem(2)).get("Jifen"));
	}

	@Test
	public void payoutDetailsWithProvinceAndCity() {
		MakeMoneyA money = open();
		// The form is opened only once an ID has been stored.
		Ui.waitFor(() -> !mysp.get(money, "userID").equals("0"));
		money.findViewById(R.id.MakeMoneyATVWriteSomeInforB).performClick();
		// The controller is kept so pause().resume() can later run the form's onResume, where the
		// chosen province and city are expected to appear.
		ActivityController<MakeMoneyInformation2PayA> form = Robolectric.buildActivity(MakeMoneyInformation2PayA.class).setup();
		MakeMoneyInformation2PayA pay = form.get();
		pay.findViewById(R.id.MakeMoneyInformation2PayATVTiJiaoB).performClick();
		// An empty form reports the missing name first, before the phone number.
		assertEquals("[请填写姓名]", Ui.toast());

		pay.findViewById(R.id.MakeMoneyInformation2PayATVPhoneNumberSheng).performClick();
		ShengA sheng = Ui.next(pay, ShengA.class);
		((Spinner) sheng.findViewById(R.id.ShengASPSheng)).setSelection(5);
		// Idling the looper lets the spinner's selection callback run before confirm reads it;
		// position 5 is expected to be 广东省.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		sheng.findViewById(R.id.ShengATVConfirmB).performClick();
		form.pause().resume();
		assertEquals("广东省", text(pay, R.id.MakeMoneyInformation2PayATVPhoneNumberSheng));
		// No click is made here: once the province is set, the form starts ShiA by itself.
		ShiA shi = Ui.next(pay, ShiA.class);
		Spinner cities = (Spinner) shi.findViewById(R.id.ShiASPShi);
		// The city list depends on the province, so the test takes whatever comes first rather
		// than a fixed name.
		String city = cities.getItemAtPosition(0).toString();
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		shi.findViewById(R.id.ShiATVConfirmB).performClick();
		form.pause().resume();
		assertEquals(city, text(pay, R.id.MakeMoneyInformation2PayATVPhoneNumberShi));

		((EditText) pay.findViewById(R.id.MakeMoneyInformation2PayAETPhoneName)).setText("陈七 & 陈八");
		pay.findViewById(R.id.MakeMoneyInformation2PayATVTiJiaoB).performClick();
		assertEquals("[请填写电话号码]", Ui.toast());
		((EditText) pay.findViewById(R.id.MakeMoneyInformation2PayAETPhoneNumber)).setText("13700000000");
		((Spinner) pay.findViewById(R.id.MakeMoneyInformation2PayASPYunYingShang)).setSelection(1);
		pay.findViewById(R.id.MakeMoneyInformation2PayATVTiJiaoB).performClick();
		assertEquals("[提交已完成]", Ui.toast());

		// opened again, the form is filled from what the server stored
		MakeMoneyInformation2PayA again = Robolectric.buildActivity(MakeMoneyInformation2PayA.class).setup().get();
		// The name arrives from the server, so it is waited for; the later fields are then
		// asserted directly.
		Ui.waitFor(() -> text(again, R.id.MakeMoneyInformation2PayAETPhoneName).equals("陈七 & 陈八"));
		assertEquals("13700000000", text(again, R.id.MakeMoneyInformation2PayAETPhoneNumber));
		assertEquals("中国联通", ((Spinner) again.findViewById(R.id.MakeMoneyInformation2PayASPYunYingShang)).getSelectedItem());
		assertEquals("广东省", text(again, R.id.MakeMoneyInformation2PayATVPhoneNumberSheng));
		assertEquals(city, text(again, R.id.MakeMoneyInformation2PayATVPhoneNumberShi));
	}
}
