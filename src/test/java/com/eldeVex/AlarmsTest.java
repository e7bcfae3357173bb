/*
 * Robolectric tests of the alarm clock, scheduled SMS and lock screen paths. They check the rows
 * in tables phone and mssendtime, and the shadowed AlarmManager, SmsManager, media player and
 * started intents. start launches welcomea and calls Ui.smsService before each test, then waits
 * out the last ten seconds of a minute, since most assertions compare whole minutes with the
 * current one. storedTime rebuilds a row's send minute from its mssend columns. dueNow inserts
 * rows due at the current minute so that the broadcasts have work to do.
 */
package com.eldeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.util.MyTable;
import com.util.MyTime;
import com.util.mysp;
import com.velretor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
	Context app;
	ShadowAlarmManager alarms;

	@Before
	public void start() {
		Robolectric.buildActivity(welcomea.class).setup();
		Ui.smsService();
		app = RuntimeEnvironment.getApplication();
		// The shadow records each alarm set through AlarmManager, so tests can peek at the next
		// trigger time and count the scheduled alarms.
		alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// the tests compare with the current minute: keep clear of its end
		while (Calendar.getInstance().get(Calendar.SECOND) > 50) {
			SystemClock.sleep(1000);
		}
	}

	/**
	 * Reads one column of the row matching where and args through MyTable.s1, and returns that
	 * column's value from the map it gives back.
	 */
	static String row(String table, String where, String[] args, String column) {
		return MyTable.s1(RuntimeEnvironment.getApplication(), table, new String[] { column }, where, args, column).get(column);
	}

	/** The minute the stored row names, as AlarmManager gets it. */
	static long storedTime(String phoneid) {
		// Starts from a calendar with seconds at zero and sets year, month, day, hour and minute
		// from the five stored columns, each read by its own query; the second is forced to "0".
		Calendar c = MyTime.cSecondZero();
		String[] k = { "phoneid=?" };
		MyTime.set(c, row("mssendtime", k[0], new String[] { phoneid }, "mssendy"), row("mssendtime", k[0], new String[] { phoneid }, "mssendm"),
				row("mssendtime", k[0], new String[] { phoneid }, "mssendd"), row("mssendtime", k[0], new String[] { phoneid }, "mssendh"),
				row("mssendtime", k[0], new String[] { phoneid }, "mssendmi"), "0");
		return c.getTimeInMillis();
	}

	/** Same minute: the app's calendars keep the milliseconds of the moment they were made. */
	static void assertMinute(long expected, long actual) {
		// Dividing by 60000 compares whole minutes since the epoch: 120000 and 179999 both give 2.
		assertEquals(expected / 60000, actual / 60000);
	}

	@Test
	public void oneOffAlarmIsScheduledAtThePickedMinute() {
		mysp.set(app, "b1", "确定", "b2", "取消");
		AlarmClockNoCircleA a = Robolectric.buildActivity(AlarmClockNoCircleA.class).setup().get();
		TimePicker tp = (TimePicker) a.findViewById(R.id.tp1);
		Calendar next = MyTime.cSecondZero();
		next.add(Calendar.MINUTE, 1);
		// the picker starts at the next minute of the 24-hour day
		assertEquals(next.get(Calendar.HOUR_OF_DAY), (int) tp.getCurrentHour());
		assertEquals(next.get(Calendar.MINUTE), (int) tp.getCurrentMinute());
		// b1 confirms the picked time, so the screen finishes and writes phoneid 1, the first row
		// of this test.
		a.findViewById(R.id.b1).performClick();
		assertTrue(a.isFinishing());
		assertEquals("不循环", row("phone", "phoneid=?", new String[] { "1" }, "circletype"));
		assertEquals("alarmclock", row("mssendtime", "phoneid=?", new String[] { "1" }, "alarmtype"));
		// The alarm handed to AlarmManager and the minute stored in mssendtime must both match the
		// picked next minute.
		assertMinute(next.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
		assertMinute(next.getTimeInMillis(), storedTime("1"));
	}

	@Test
	public void pastTimeIsRefusedAndOffCancels() {
		AlarmClockNoCircleA a = Robolectric.buildActivity(AlarmClockNoCircleA.class).setup().get();
		TimePicker tp = (TimePicker) a.findViewById(R.id.tp1);
		// Adding 58 mod 60 moves the minute two back. When that wraps to 58 or 59, the hour also
		// steps back one, mod 24; for example, 10:01 becomes 09:59.
		tp.setCurrentMinute((tp.getCurrentMinute() + 58) % 60);
		if (tp.getCurrentMinute() >= 58) {
			tp.setCurrentHour((tp.getCurrentHour() + 23) % 24);
		}
		a.findViewById(R.id.b1).performClick();
		// A past time is refused with a toast, and the screen stays open with no alarm set.
		assertTrue(Ui.toast().startsWith("[时间设置有误，触发时间"));
		assertFalse(a.isFinishing());
		assertNull(alarms.peekNextScheduledAlarm());

		// A second screen left at its default next minute schedules exactly one alarm.
		AlarmClockNoCircleA b = Robolectric.buildActivity(AlarmClockNoCircleA.class).setup().get();
		b.findViewById(R.id.b1).performClick();
		assertEquals(1, alarms.getScheduledAlarms().size());
		AlarmClockNoCircleA c = Robolectric.buildActivity(AlarmClockNoCircleA.class).setup().get();
		((CheckBox) c.findViewById(R.id.cb1)).setChecked(false);
		// With cb1 cleared, the third row saved in this test is stored with enable "0".
		c.findViewById(R.id.b1).performClick();
		assertEquals("0", row("phone", "phoneid=?", new String[] { "3" }, "enable"));
	}

	@Test
	public void spinnerSwitchesToEachRepeatScreenWhichSchedules() {
		AlarmClockNoCircleA a = Robolectric.buildActivity(AlarmClockNoCircleA.class).setup().get();
		((Spinner) a.findViewById(R.id.sp1)).setSelection(1);
		// Idling the main looper lets the spinner's selection callback run and open the weekly
		// screen.
		ShadowLooper.idleMainLooper();
		AlarmClockWeekCircleA week = Ui.next(a, AlarmClockWeekCircleA.class);
		// The seven checkboxes are weekdays starting from Sunday; only cb1, Sunday, stays checked.
		assertEquals("星期日", ((CheckBox) week.findViewById(R.id.cb1)).getText().toString());
		assertEquals("星期一", ((CheckBox) week.findViewById(R.id.cb2)).getText().toString());
		for (int cb : new int[] { R.id.cb1, R.id.cb2, R.id.cb3, R.id.cb4, R.id.cb5, R.id.cb6, R.id.cb7 }) {
			((CheckBox) week.findViewById(cb)).setChecked(cb == R.id.cb1);
		}
		week.findViewById(R.id.b1).performClick();
		assertTrue(week.isFinishing());
		// The stored first send must fall on a Sunday, and the alarm must be set for that same
		// minute.
		Calendar sunday = Calendar.getInstance();
		sunday.setTimeInMillis(storedTime("1"));
		assertEquals(Calendar.SUNDAY, sunday.get(Calendar.DAY_OF_WEEK));
		assertMinute(storedTime("1"), alarms.peekNextScheduledAlarm().triggerAtTime);

		Class<?>[] screens = { AlarmClockMonthCircleA.class, AlarmClockYearCircleA.class };
		String[] circles = { "月循环", "年循环" };
		for (int i = 0; i < 2; i++) {
			mysp.set(app, "b1", "确定", "b2", "取消");
			// Each screen is confirmed with its defaults and writes phone rows 2 and 3, after
			// weekly row 1.
			android.app.Activity s = Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class)).setup().get();
			s.findViewById(R.id.b1).performClick();
			assertTrue(s.isFinishing());
			String id = String.valueOf(i + 2);
			assertEquals(circles[i], row("phone", "phoneid=?", new String[] { id }, "circletype"));
			// The first send of each of these rows lies in the future.
			assertTrue(storedTime(id) > System.currentTimeMillis());
		}
		// There is one alarm each for the weekly, monthly and yearly rows.
		assertEquals(3, alarms.getScheduledAlarms().size());
	}

	@Test
	public void repeatsThatBeginLaterRingFirstInTheirStartMonthAndYear() {
		Calendar now = MyTime.cSecondZero();
		Class<?>[] screens = { AlarmClockMonthCircleA.class, AlarmClockYearCircleA.class };
		for (int i = 0; i < 2; i++) {
			mysp.set(app, "b1", "确定", "b2", "取消");
			android.app.Activity s = Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class)).setup().get();
			// from the 1st two months on (monthly) or next January (yearly), at 00:00 of today's date
			Calendar start = MyTime.cSecondZero();
			// Calendar rolls a month past December into the next year, so in November month 10 + 2
			// = 12 becomes January of the following year.
			start.set(MyTime.y(now) + i, i == 0 ? MyTime.m(now) + 2 : 0, 1, 0, 0);
			((DatePicker) s.findViewById(R.id.dp1)).updateDate(MyTime.y(start), MyTime.m(start), 1);
			// Both time pickers, tp1 and tp3, are set to 00:00.
			for (int tp : new int[] { R.id.tp1, R.id.tp3 }) {
				((TimePicker) s.findViewById(tp)).setCurrentHour(0);
				((TimePicker) s.findViewById(tp)).setCurrentMinute(0);
			}
			s.findViewById(R.id.b1).performClick();
			Calendar first = MyTime.cSecondZero();
			// Expected first ring: the monthly row in its start month on today's day of month; the
			// yearly row in its start year on today's month and day. Both are at 00:00 and are
			// rows 1 and 2.
			first.set(MyTime.y(start), i == 0 ? MyTime.m(start) : MyTime.m(now), MyTime.d(now), 0, 0);
			assertMinute(first.getTimeInMillis(), storedTime(String.valueOf(i + 1)));
		}
	}

	@Test
	public void scheduledSmsIsStoredAndScheduled() {
		// Phone row 7 is inserted first; the stored tv keys hand its id, name, number and text to
		// the SMS screen.
		MyTable.i(app, "phone", "phoneid", "7", "name", "王五", "phone", "13900000007", "ind", "信定发", "ms", "早");
		mysp.set(app, "tv1", "7", "tv2", "王五", "tv3", "13900000007", "tv4", "早", "b1", "确定", "b2", "取消");
		SMSTimeA s = Robolectric.buildActivity(SMSTimeA.class).setup().get();
		s.findViewById(R.id.b1).performClick();
		assertTrue(s.isFinishing());
		// Only the opening bracket of the toast text is checked.
		assertTrue(Ui.toast().startsWith("["));
		Calendar next = MyTime.cSecondZero();
		next.add(Calendar.MINUTE, 1);
		// The message is due at the next whole minute, stored with alarmtype ms and its text.
		assertMinute(next.getTimeInMillis(), storedTime("7"));
		assertEquals("ms", row("mssendtime", "phoneid=?", new String[] { "7" }, "alarmtype"));
		assertEquals("早", row("mssendtime", "phoneid=?", new String[] { "7" }, "ms"));
		assertMinute(next.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
	}

	/** A weekly row due every day at this minute, and its send time now. */
	void dueNow(String phoneid, String ind, String alarmtype) {
		Calendar now = MyTime.cSecondZero();
		String y = "" + MyTime.y(now), m = "" + MyTime.m(now), d = "" + MyTime.d(now), h = "" + MyTime.h(now), mi = "" + MyTime.mi(now);
		// An active window from 2020 to 2040 with all seven xq flags at 1 makes the row due every
		// day. The number is 1390000000 followed by the id, so id 5 gives 13900000005.
		MyTable.i(app, "phone", "phoneid", phoneid, "name", "赵六", "phone", "1390000000" + phoneid, "ind", ind, "ms", "起床",
				"msstarty", "2020", "msstartm", "0", "msstartd", "1", "msstarth", "0", "msstartmi", "0",
				"msstopy", "2040", "msstopm", "0", "msstopd", "1", "msstoph", "0", "msstopmi", "0",
				"mssendy", y, "mssendm", m, "mssendd", d, "mssendh", h, "mssendmi", mi,
				"xq1", "1", "xq2", "1", "xq3", "1", "xq4", "1", "xq5", "1", "xq6", "1", "xq7", "1", "enable", "1", "circletype", "周循环");
		// The mssendtime row reuses the phoneid as its own id and carries the send minute of now.
		MyTable.i(app, "mssendtime", "mssendtimeid", phoneid, "phoneid", phoneid, "name", "赵六", "phone", "1390000000" + phoneid,
				"ms", "起床", "mssendy", y, "mssendm", m, "mssendd", d, "mssendh", h, "mssendmi", mi, "alarmtype", alarmtype);
	}

	@Test
	public void alarmClockFiresRingsAndIsRescheduled() {
		dueNow("4", "闹钟", "alarmclock");
		// The ring file gets a 60-second media entry so the shadow player can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/mnt/sdcard/bucuo.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Idling the looper delivers the alarm broadcast, which starts MyService and opens the
		// ring screen.
		app.sendBroadcast(new Intent("android.alarm.action"));
		ShadowLooper.idleMainLooper();
		assertEquals(MyService.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		Intent ring = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AlarmClockMusicPlayA.class.getName(), ring.getComponent().getClassName());
		// the next one is tomorrow at the same minute
		Calendar tomorrow = MyTime.cSecondZero();
		// A weekly row due every day moves one day ahead after it fires.
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		assertMinute(tomorrow.getTimeInMillis(), storedTime("4"));
		assertMinute(tomorrow.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);

		AlarmClockMusicPlayA play = Robolectric.buildActivity(AlarmClockMusicPlayA.class, ring).setup().get();
		assertTrue(play.mMediaPlayer.isPlaying());
		AudioManager audio = (AudioManager) play.getSystemService(Context.AUDIO_SERVICE);
		// The ring volume starts at 0.
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Robolectric's AudioManager raises no stream that stands at 0, so the ring starts at 1 here
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		int first = 1;
		// After 3 seconds of main-looper time the volume has risen one step, from 1 to 2.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(first + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The up and down buttons move the volume one step each: 2 to 3, then back to 2.
		play.findViewById(R.id.AlarmClockMusicPlayRingVolUp).performClick();
		assertEquals(first + 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		play.findViewById(R.id.AlarmClockMusicPlayRingVolDown).performClick();
		assertEquals(first + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(play.getString(R.string.RingStop), ((TextView) play.findViewById(R.id.AlarmClockMusicPlayRingStop)).getText().toString());
		play.findViewById(R.id.AlarmClockMusicPlayRingStop).performClick();
		assertFalse(play.mMediaPlayer.isPlaying());
		assertTrue(play.isFinishing());

		// left with the back key, the ring ends too
		ActivityController<AlarmClockMusicPlayA> again = Robolectric.buildActivity(AlarmClockMusicPlayA.class, ring).setup();
		// The shadow is taken before the activity is destroyed so its state can still be read
		// afterwards.
		ShadowMediaPlayer player = Shadows.shadowOf(again.get().mMediaPlayer);
		again.get().onBackPressed();
		again.pause().stop().destroy();
		// END is the state of a released player, so leaving with back must release it.
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	@Test
	public void aMissingRingIsToldAndStopStillCloses() {
		// Loading the ring file is made to throw IOException.
		ShadowMediaPlayer.addException(DataSource.toDataSource("/mnt/sdcard/bucuo.mp3"), new java.io.IOException("no file"));
		AlarmClockMusicPlayA play = Robolectric.buildActivity(AlarmClockMusicPlayA.class).setup().get();
		// The failure is reported in the toast, with the file path.
		assertEquals("[闹钟铃声/mnt/sdcard/bucuo.mp3无法播放]", Ui.toast());
		// as on a phone, stop on a player that never started is refused
		Shadows.shadowOf(play.mMediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		// Stop still closes the screen, although playback never began.
		play.findViewById(R.id.AlarmClockMusicPlayRingStop).performClick();
		assertTrue(play.isFinishing());
	}

	@Test
	public void smsRowsAreSentCountedAndLimitedPerMinute() {
		// Six SMS rows are due now, with numbers ending 01 to 06.
		for (int i = 1; i <= 6; i++) {
			dueNow(String.valueOf(i), "信定发", "ms");
		}
		// an alarm clock due in the same minute, after the SMS rows
		dueNow("7", "闹钟", "alarmclock");
		app.sendBroadcast(new Intent("android.alarm.action"));
		ShadowLooper.idleMainLooper();
		// Rows go out in id order: the fifth number is the last one sent, and mstimes counts 5.
		assertEquals("13900000005", Shadows.shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
		assertEquals("5", row("mstimes", null, null, "times"));
		// a later alarm of the same minute sends nothing more
		Shadows.shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
		app.sendBroadcast(new Intent("android.alarm.action"));
		ShadowLooper.idleMainLooper();
		// The repeated broadcast in the same minute sends nothing.
		assertNull(Shadows.shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams());
		// the sixth in this minute trips the limit, for MainA to report; it goes unsent but keeps
		// its next time, and the alarm clock after it still rings
		assertEquals("1", mysp.get(app, "ms_error"));
		Calendar tomorrow = MyTime.cSecondZero();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		// Row 6 and alarm clock row 7 are still moved on to tomorrow.
		assertMinute(tomorrow.getTimeInMillis(), storedTime("6"));
		assertMinute(tomorrow.getTimeInMillis(), storedTime("7"));
		assertEquals(AlarmClockMusicPlayA.class.getName(),
				Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// Sent rows are rescheduled too and keep alarmtype ms.
		assertMinute(tomorrow.getTimeInMillis(), storedTime("1"));
		assertEquals("ms", row("mssendtime", "phoneid=?", new String[] { "1" }, "alarmtype"));
	}

	@Test
	public void afterARebootTheScheduleIsRebuilt() {
		// a one-off alarm that has rung, before the others: it is skipped
		dueNow("5", "闹钟", "alarmclock");
		// Row 5 is turned into a one-off whose send year is 2020, so its time lies in the past.
		MyTable.u(app, "phone", "phoneid=?", new String[] { "5" }, "circletype", "不循环", "mssendy", "2020");
		dueNow("8", "闹钟", "alarmclock");
		dueNow("9", "信定发", "ms");
		// Clearing mssendtime leaves only the phone rows for the boot receiver to rebuild from.
		MyTable.d(app, "mssendtime", null, null);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		Calendar tomorrow = MyTime.cSecondZero();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		assertMinute(tomorrow.getTimeInMillis(), storedTime("8"));
		assertEquals("alarmclock", row("mssendtime", "phoneid=?", new String[] { "8" }, "alarmtype"));
		assertEquals("ms", row("mssendtime", "phoneid=?", new String[] { "9" }, "alarmtype"));
		// Only rows 8 and 9 get alarms; row 5 gets none.
		assertEquals(2, alarms.getScheduledAlarms().size());
	}

	@Test
	public void fastUnlockBringsTheOwnLockScreen() {
		CalcWhichCheapActivity cheap = Robolectric.buildActivity(CalcWhichCheapActivity.class).setup().get();
		// The menu is reached from a screen built on mya; startfast must disable the keyguard and
		// start MyService.
		mya menu = Ui.tapMenu(cheap, R.string.startfast);
		KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		assertFalse(Shadows.shadowOf(km.newKeyguardLock("check")).isEnabled());
		Intent service = Shadows.shadowOf(menu).getNextStartedService();
		assertEquals(MyService.class.getName(), service.getComponent().getClassName());

		// The service is created by hand from the recorded intent, since Robolectric records a
		// started service without running it.
		ServiceController<MyService> running = Robolectric.buildService(MyService.class, service).create();
		// Screen off then opens LockScreenA through the service's receiver.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		Intent lock = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		LockScreenA screen = Robolectric.buildActivity(LockScreenA.class, lock).setup().get();
		android.view.View all = screen.findViewById(R.id.LockScreenALL);
		long t = SystemClock.uptimeMillis();
		// moves shorter than the threshold, down or to the right, are no swipe
		for (int[] to : new int[][] { { 10, 350 }, { 60, 300 } }) {
			all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
			all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to[0], to[1], 0));
		}
		// The screen stays open between press and release. A move of 390 pixels to the right, from
		// (10, 300) to (400, 300), then finishes it.
		all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		assertFalse(screen.isFinishing());
		all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400, 300, 0));
		assertTrue(screen.isFinishing());

		// stopfast must enable the keyguard again and stop the service.
		menu = Ui.tapMenu(cheap, R.string.stopfast);
		assertTrue(Shadows.shadowOf(km.newKeyguardLock("check")).isEnabled());
		assertEquals(MyService.class.getName(), Shadows.shadowOf(menu).getNextStoppedService().getComponent().getClassName());
		// Destroying the service unregisters its receiver, so a later screen off opens nothing.
		running.destroy();
		// Clearing the recorded starts makes the null check below refer only to this broadcast.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
