/*
 * Schedules and cancels one-shot broadcast alarms. Each set overload builds a broadcast
 * PendingIntent from an action and a numeric request code, then registers it with AlarmManager to
 * fire at the Calendar's time. The cancel overloads rebuild the same PendingIntent so AlarmManager
 * can match it and drop it. The String and TextView overloads differ only in how the request code
 * is obtained, which they do through mystring.
 */
package com.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.Calendar;

public class MyAM {

  public static void set(Context mc, String action, int id, Calendar c) {
    Intent intent = new Intent(action);
    // The action and the request code together identify the alarm. A later set with the same pair
    // replaces the pending alarm, and cancel must pass the same pair to remove it.
    PendingIntent pi = PendingIntent.getBroadcast(mc, id, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager) mc.getSystemService(Context.ALARM_SERVICE);
    // RTC_WAKEUP takes wall-clock milliseconds and wakes the device if it is asleep when the time
    // comes.
    am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
  }

  public static void set(Context mc, String action, String id, Calendar c) {
    Intent intent = new Intent(action);
    PendingIntent pi = PendingIntent.getBroadcast(mc,
        mystring.string2Int(id), intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager) mc.getSystemService(Context.ALARM_SERVICE);
    am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
  }

  public static void set(Context mc, String action, TextView id, Calendar c) {
    Intent intent = new Intent(action);
    PendingIntent pi = PendingIntent.getBroadcast(mc,
        mystring.string2Int(mystring.tv2v(id)), intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager) mc.getSystemService(Context.ALARM_SERVICE);
    am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
  }

  public static void cancel(Context mc, String action, int id) {
    Intent intent = new Intent(action);
    PendingIntent pi = PendingIntent.getBroadcast(mc, id, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager) mc.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pi);
  }

  public static void cancel(Context mc, String action, String id) {
    Intent intent = new Intent(action);
    PendingIntent pi = PendingIntent.getBroadcast(mc,
        mystring.string2Int(id), intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager) mc.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pi);
  }

}
