/*
 * Robolectric tests of the contact list screen MainA, driven through menus, taps and long-presses
 * as a user would drive them. Before each test, Book is registered as the contacts provider, MainA
 * is reached from the launcher, and three address-book picks (0, 2, 0) leave two contacts, the
 * repeat being refused. The helpers add, back and choose work on the shared controller main. The
 * tests then check the adapter's row maps, started intents, the SmsManager and AlarmManager
 * shadows, and the phone and mssendtime tables through MyTable.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.galvilor.B2A;
import com.galvilor.Tv2Et3B5A;
import com.util.MyAM;
import com.util.MyTable;
import com.util.mysp;
import com.velretor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	/** The phone's address book: two people, the second with two numbers. */
	public static class Book extends ContentProvider {
		@Override
		public boolean onCreate() {
			// Returning true reports that the provider started; no state needs setting up because
			// every answer is built fresh in query.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] p, String selection, String[] a, String o) {
			// Any path under /contacts gets the three-person table, including the numberless third
			// row; every other URI is answered as a phone-number lookup.
			if (uri.getPath().startsWith("/contacts")) {
				MatrixCursor c = new MatrixCursor(new String[] { "_id", "display_name", "has_phone_number" });
				c.addRow(new Object[] { 1, "张三", 1 });
				c.addRow(new Object[] { 2, "李四", 1 });
				c.addRow(new Object[] { 3, "没号码", 0 });
				return c;
			}
			MatrixCursor c = new MatrixCursor(new String[] { "data1" });
			// The contact is told apart only by how the selection ends: a selection ending in "=
			// 1" gets the single number of _id 1, and any other selection gets the two numbers
			// 13800000002 and 13800000003.
			if (selection.endsWith("= 1")) {
				c.addRow(new Object[] { "13800000001" });
			} else {
				c.addRow(new Object[] { "13800000002" });
				c.addRow(new Object[] { "13800000003" });
			}
			return c;
		}

		/**
		 * Writes return null or 0, so nothing ever changes the book.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/**
	 * Set up anew before every test; back() drives its lifecycle and every helper reads the list
	 * through it.
	 */
	ActivityController<MainA> main;

	@Before
	public void addTwoContacts() {
		// Registering under ContactsContract.AUTHORITY routes the screens' contact queries to
		// Book.
		Robolectric.buildContentProvider(Book.class).create(ContactsContract.AUTHORITY);
		// from the launcher: MENU > 联系人, then MENU > 添加联系人 on the contact list
		welcomea start = Robolectric.buildActivity(welcomea.class).setup().get();
		mya menu = Ui.tapMenu(Ui.next(start, CalcWhichCheapActivity.class), R.string.MainA);
		Intent opened = Shadows.shadowOf(menu).getNextStartedActivity();
		// MainA is built from this same intent so that it starts with whatever the menu put into
		// it.
		assertEquals(MainA.class.getName(), opened.getComponent().getClassName());
		main = Robolectric.buildActivity(MainA.class, opened).setup();
		// The third pick repeats the first, so it must be refused, which the toast check below
		// confirms.
		for (int pick : new int[] { 0, 2, 0 }) {
			add(pick);
		}
		assertEquals("[存在相同记录，不需添加]", Ui.toast());
		// The tests read the list only after MainA has resumed.
		back();
	}

	/** MENU > 添加联系人 on the contact list, then a tap on that row of the address book. */
	void add(int pick) {
		ContactsA contacts = Ui.next(Ui.tapMenu(main.get(), R.string.add), ContactsA.class);
		ListView lv = (ListView) contacts.findViewById(R.id.lv1);
		// All three rows are offered, including the one whose has_phone_number is 0.
		assertEquals(3, lv.getAdapter().getCount());
		Shadows.shadowOf(lv).performItemClick(pick);
		// A tap on a row finishes the ContactsA screen at once.
		assertTrue(contacts.isFinishing());
	}

	/** MainA comes to the front again, as it does when the screen above it closes. */
	void back() {
		// Covers the full stop-and-return sequence, rather than resume alone, so that code on
		// restart or start runs as well.
		main.pause().stop().restart().start().resume();
	}

	ListView list() {
		return (ListView) main.get().findViewById(R.id.lv1);
	}

	Map<?, ?> row(int i) {
		// Each row is a map; the tests use the keys name, ind, phone and phoneid.
		return (Map<?, ?>) list().getAdapter().getItem(i);
	}

	/** Long-press a row, pick 编辑 (b1) or 删除 (b2) in B2A. */
	void choose(int position, int button) {
		// The listener is called directly with a null view and id 0, so only the position matters.
		list().getOnItemLongClickListener().onItemLongClick(list(), null, position, 0);
		B2A b2 = Ui.next(main.get(), B2A.class);
		// The b1 label confirms that B2A opened in its edit-or-delete form before the chosen
		// button is clicked.
		assertEquals("编辑", ((Button) b2.findViewById(R.id.b1)).getText().toString());
		b2.findViewById(button).performClick();
		back();
	}

	@Test
	public void addedContactsAreNumberedCallRows() {
		// The refused repeat leaves two rows. Row 1 holds 13800000003, the last number Book
		// returns for any selection not ending in "= 1".
		assertEquals(2, list().getAdapter().getCount());
		assertEquals("张三", row(0).get("name"));
		assertEquals("电", row(1).get("ind"));
		assertEquals("13800000003", row(1).get("phone"));
		assertEquals("2", row(1).get("phoneid"));
		Shadows.shadowOf(list()).performItemClick(0);
		Intent call = Shadows.shadowOf(main.get()).getNextStartedActivity();
		// Row 0 is 张三, _id 1, so the call goes to the one number Book returns for "= 1".
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000001", call.getDataString());
	}

	@Test
	public void editIntoSmsRowsThenTapThem() {
		// Each save button in Tv2Et3B5A sets the row's kind: b2 gives 信对话, b3 gives 信直发 and b5
		// gives 信定发, and each kind reacts to a tap differently.
		choose(0, R.id.b1);
		Tv2Et3B5A editor = Ui.next(main.get(), Tv2Et3B5A.class);
		assertEquals("张三", ((EditText) editor.findViewById(R.id.et1)).getText().toString());
		((EditText) editor.findViewById(R.id.et3)).setText("晚上回家吃饭");
		editor.findViewById(R.id.b2).performClick();
		back();
		assertEquals("[添加成功]", Ui.toast());
		assertEquals("信对话", row(0).get("ind"));
		Shadows.shadowOf(list()).performItemClick(0);
		Intent sms = Shadows.shadowOf(main.get()).getNextStartedActivity();
		assertEquals("smsto:13800000001", sms.getDataString());
		assertEquals("晚上回家吃饭", sms.getStringExtra("sms_body"));

		choose(1, R.id.b1);
		editor = Ui.next(main.get(), Tv2Et3B5A.class);
		// longer than one text message
		String arrived = "到了，" + "路上堵车".repeat(20);
		((EditText) editor.findViewById(R.id.et3)).setText(arrived);
		// 3 + 4 × 20 = 83 characters.
		editor.findViewById(R.id.b3).performClick();
		back();
		assertEquals("信直发", row(1).get("ind"));
		Ui.smsService();
		Shadows.shadowOf(list()).performItemClick(1);
		// The shadow keeps the last multipart send. More than one part shows the text was split,
		// and the joined parts matching shows nothing was lost.
		List<String> parts = Shadows.shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts();
		assertTrue(parts.size() > 1);
		assertEquals(arrived, String.join("", parts));
		assertEquals("[短信发送成功]", Ui.toast());

		// the same kind and text again is refused
		choose(1, R.id.b1);
		editor = Ui.next(main.get(), Tv2Et3B5A.class);
		editor.findViewById(R.id.b3).performClick();
		back();
		assertEquals("[存在相同记录，不需添加]", Ui.toast());

		// 信定发 goes on to the send-time screen
		choose(1, R.id.b1);
		editor = Ui.next(main.get(), Tv2Et3B5A.class);
		((EditText) editor.findViewById(R.id.et3)).setText("生日快乐");
		editor.findViewById(R.id.b5).performClick();
		back();
		assertEquals("信定发", row(1).get("ind"));
		// 信定发 opens SMSTimeA, and the message text is expected under key tv4.
		SMSTimeA time = Ui.next(main.get(), SMSTimeA.class);
		assertEquals("生日快乐", mysp.get(time, "tv4"));
	}

	@Test
	public void aNewContactNeverTakesAScheduledSmsId() {
		// 李四 becomes a scheduled SMS (id 2) with its send time and alarm
		choose(1, R.id.b1);
		Tv2Et3B5A editor = Ui.next(main.get(), Tv2Et3B5A.class);
		((EditText) editor.findViewById(R.id.et3)).setText("生日快乐");
		editor.findViewById(R.id.b5).performClick();
		back();
		// b1 on the send-time screen stores 李四's send time; the alarm count checked at the end
		// comes from this step.
		Ui.next(main.get(), SMSTimeA.class).findViewById(R.id.b1).performClick();
		back();
		assertEquals("2", row(1).get("phoneid"));
		// 张三 deleted and added again: a new id, 李四's stays
		choose(0, R.id.b2);
		// Re-adding 张三 must give phoneid "3", not reuse "2", which mssendtime still points at.
		add(0);
		back();
		assertEquals("2", row(0).get("phoneid"));
		assertEquals("张三", row(1).get("name"));
		assertEquals("3", row(1).get("phoneid"));
		choose(1, R.id.b2);
		// After 张三 is deleted again, 李四's send-time row and its single alarm must both survive.
		assertTrue(MyTable.exist(main.get(), "mssendtime", null, "phoneid=?", new String[] { "2" }));
		assertEquals(1, Shadows.shadowOf((AlarmManager) main.get().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
	}

	@Test
	public void deleteOneThenAll() {
		// A send-time row and an alarm with 1, the same as the phoneid, are made by hand, so that
		// deleting 张三 must remove both.
		MyTable.i(main.get(), "mssendtime", "phoneid", "1", "name", "张三");
		MyAM.set(main.get(), "android.alarm.action", 1, Calendar.getInstance());
		ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) main.get().getSystemService(Context.ALARM_SERVICE));
		assertEquals(1, alarms.getScheduledAlarms().size());
		choose(0, R.id.b2);
		assertEquals(0, alarms.getScheduledAlarms().size());
		assertEquals(1, list().getAdapter().getCount());
		assertEquals("李四", row(0).get("name"));
		assertFalse(MyTable.exist(main.get(), "mssendtime", null, "phoneid=?", new String[] { "1" }));

		MyTable.i(main.get(), "mssendtime", "phoneid", "2", "name", "李四");
		// ShowTimerA lists the pending mssendtime row, and menu item 100 must finish it.
		ShowTimerA timer = Robolectric.buildActivity(ShowTimerA.class).setup().get();
		ListView pending = (ListView) timer.findViewById(R.id.lv1);
		assertEquals("李四", ((HashMap<?, ?>) pending.getAdapter().getItem(0)).get("name"));
		timer.onOptionsItemSelected(new RoboMenuItem(100));
		assertTrue(timer.isFinishing());
		mysp.set(timer, "exit", " ");

		// MENU > 全部删除: B2A asks, 确定 empties both tables
		B2A sure = Ui.next(Ui.tapMenu(main.get(), R.string.delAll), B2A.class);
		// b1 is 确定; both the phone and mssendtime tables must be emptied, not only the visible
		// list.
		sure.findViewById(R.id.b1).performClick();
		back();
		assertEquals(0, list().getAdapter().getCount());
		assertFalse(MyTable.exist(main.get(), "phone", null, null, null));
		assertFalse(MyTable.exist(main.get(), "mssendtime", null, null, null));
	}
}
