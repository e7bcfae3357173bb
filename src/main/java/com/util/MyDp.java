/*
 * Initializes a DatePicker, with no change listener, to today's date, to the same day twenty years
 * ahead, or to the date one minute from now.
 */
package com.util;

import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class MyDp {
  // 选时间的时候，初始化日期，选开始日期
  public static void initStart(Context mc, DatePicker dp) {
    // 当前时间
    Calendar c = Calendar.getInstance();
    final int y = c.get(Calendar.YEAR);
    final int m = c.get(Calendar.MONTH);
    final int d = c.get(Calendar.DAY_OF_MONTH);

    // Calendar.MONTH is zero-based, as DatePicker.init expects, so it is passed without
    // adjustment.
    dp.init(y, m, d, null);
  }

  // 选时间的时候，初始化日期，选结束日期（当前日期加20年）
  public static void initStop(Context mc, DatePicker dp) {
    // 当前时间
    Calendar c = Calendar.getInstance();
    final int y = c.get(Calendar.YEAR) + 20;
    final int m = c.get(Calendar.MONTH);
    final int d = c.get(Calendar.DAY_OF_MONTH);

    dp.init(y, m, d, null);
  }

  public static void initNow(Context mc, DatePicker dp) {

    // 选日期的事件的初始化
    // 当前时间
    Calendar c = Calendar.getInstance();
    // 让时间多加1分钟
    c.add(Calendar.MINUTE, 1);
    // The extra minute changes the date only in the last minute of a day; for example, 23:59 on
    // the 31st yields the next day.
    final int y = c.get(Calendar.YEAR);
    final int m = c.get(Calendar.MONTH);
    final int d = c.get(Calendar.DAY_OF_MONTH);

    dp.init(y, m, d, null);
  }
}
