package com.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The scheduling rules the alarms and scheduled SMS rest on, measured from a given "now". */
@RunWith(RobolectricTestRunner.class)
public class MyTimeTest {
	static Calendar at(int y, int m, int d, int h, int mi) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(y, m - 1, d, h, mi, 0);
		return c;
	}

	static String show(Calendar c) {
		return String.format("%d-%02d-%02d %02d:%02d", MyTime.y(c), MyTime.m(c) + 1, MyTime.d(c), MyTime.h(c), MyTime.mi(c));
	}

	final Calendar start = at(2026, 1, 1, 0, 0), stop = at(2030, 1, 1, 0, 0);

	@Test
	public void weekCircleTakesTheNextChosenWeekday() {
		Calendar next = Calendar.getInstance();
		// Monday (xq2) and Friday (xq6) at 08:00; 2026-12-18 is a Friday
		String r = MyTime.calcWeekCircleAfterAm(next, start, at(2026, 12, 1, 8, 0), stop, "0", "1", "0", "0", "0", "1", "0",
				at(2026, 12, 18, 7, 0));
		assertEquals("O", r);
		assertEquals("2026-12-18 08:00", show(next));
		MyTime.calcWeekCircleAfterAm(next, start, at(2026, 12, 1, 8, 0), stop, "0", "1", "0", "0", "0", "1", "0",
				at(2026, 12, 18, 10, 0));
		assertEquals("2026-12-21 08:00", show(next));
		// only Friday: a week later
		MyTime.calcWeekCircleAfterAm(next, start, at(2026, 12, 1, 8, 0), stop, "0", "0", "0", "0", "0", "1", "0",
				at(2026, 12, 18, 10, 0));
		assertEquals("2026-12-25 08:00", show(next));
		assertEquals("在周循环中没有选中星期", MyTime.calcWeekCircleAfterAm(next, start, at(2026, 12, 1, 8, 0), stop,
				"0", "0", "0", "0", "0", "0", "0", at(2026, 12, 18, 10, 0)));
	}

	@Test
	public void monthAndYearCircles() {
		Calendar next = Calendar.getInstance();
		MyTime.calcMonthCircleAfterAm(next, start, at(2026, 1, 15, 10, 0), stop, at(2026, 12, 16, 9, 0));
		assertEquals("2027-01-15 10:00", show(next));
		// month end: the 31st, already past on 31 December, is next on 31 January
		MyTime.calcMonthCircleAfterAm(next, start, at(2026, 1, 31, 10, 0), stop, at(2026, 12, 31, 12, 0));
		assertEquals("2027-01-31 10:00", show(next));
		MyTime.calcYearCircleAfterAm(next, start, at(2026, 3, 5, 9, 0), stop, at(2026, 12, 16, 9, 0));
		assertEquals("2027-03-05 09:00", show(next));
		// past the stop date nothing is due, and nothing is said
		assertEquals("", MyTime.calcYearCircleAfterAm(next, start, at(2026, 3, 5, 9, 0), at(2026, 6, 1, 0, 0),
				at(2026, 12, 16, 9, 0)));
		// an alarm that does not repeat has no next time, and one in the past can't be set
		assertEquals("不循环下不会触发下次", MyTime.calcAfterAm(null, next, start, stop, at(2026, 3, 5, 9, 0), "不循环",
				"0", "0", "0", "0", "0", "0", "0", at(2026, 12, 16, 9, 0)));
		assertEquals("O", MyTime.calcWhenBoot(null, next, start, stop, at(2027, 3, 5, 9, 0), "不循环",
				"0", "0", "0", "0", "0", "0", "0", at(2026, 12, 16, 9, 0)));
		assertEquals("2027-03-05 09:00", show(next));
	}

	@Test
	public void atBootARepeatNotYetBegunFiresFirstInItsStartMonthOrYear() {
		Calendar next = Calendar.getInstance();
		// monthly on the 5th from March 2027; the 5th is before today's 16th
		assertEquals("O", MyTime.calcWhenBoot(null, next, at(2027, 3, 1, 0, 0), stop, at(2026, 1, 5, 10, 0), "月循环",
				"0", "0", "0", "0", "0", "0", "0", at(2026, 12, 16, 9, 0)));
		assertEquals("2027-03-05 10:00", show(next));
		// yearly on 5 March from 2028; March is before December
		assertEquals("O", MyTime.calcWhenBoot(null, next, at(2028, 1, 1, 0, 0), stop, at(2026, 3, 5, 9, 0), "年循环",
				"0", "0", "0", "0", "0", "0", "0", at(2026, 12, 16, 9, 0)));
		assertEquals("2028-03-05 09:00", show(next));
	}
}
