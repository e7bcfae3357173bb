/*
 * Sets a TimePicker in 12-hour display to the current time. initNow sets it one minute ahead.
 */
package com.util;

import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;

public class MyTp {
	public static void initStart(Context con, TimePicker tp) {
		// setCurrentHour still takes a 0 to 23 hour from HOUR_OF_DAY. The picker only shows it in
		// 12-hour form.
		tp.setIs24HourView(false);
		Calendar c = Calendar.getInstance();
		int h = c.get(Calendar.HOUR_OF_DAY);
		int m = c.get(Calendar.MINUTE);
		tp.setCurrentHour(h);
		tp.setCurrentMinute(m);

	}

	public static void initStop(Context con, TimePicker tp) {
		tp.setIs24HourView(false);
		Calendar c = Calendar.getInstance();
		int h = c.get(Calendar.HOUR_OF_DAY);
		int m = c.get(Calendar.MINUTE);
		tp.setCurrentHour(h);
		tp.setCurrentMinute(m);

	}

	public static void initNow(Context con, TimePicker tp) {
		tp.setIs24HourView(false);
		Calendar c = Calendar.getInstance();
		// The minute is added on the Calendar, so hour and day roll over. At 23:59 the picker
		// shows 0:00.
		c.add(Calendar.MINUTE, 1);
		int h = c.get(Calendar.HOUR_OF_DAY);
		int m = c.get(Calendar.MINUTE);
		tp.setCurrentHour(h);
		tp.setCurrentMinute(m);
	}
}
