/*
 * Shows values in toasts, each wrapped in brackets and placed one per line, or prints them to
 * standard output followed by a timestamp formatted by mystring.calendar2String.
 */
package com.util;

import android.content.Context;
import android.widget.Toast;

import com.velretor.R;

import java.util.Calendar;

/**
 * Toast 信息提示工具类
 */
public class mymsg {
	// 显示短语句
	public static void m(Context context, Object... objects) {
		String blankString = "";
		for (Object o : objects) {
			if (blankString.equals("")) {
				blankString = "[" + o.toString() + "]";
			} else {
				blankString = blankString + "\n[" + o.toString() + "]";
			}
		}
		Toast.makeText(context, blankString, Toast.LENGTH_SHORT).show();
	}

	// 显示长语句
	public static void ml(Context context, Object... objects) {
		String blankString = "";
		for (Object o : objects) {
			if (blankString.equals("")) {
				blankString = "[" + o.toString() + "]";
			} else {
				blankString = blankString + "\n[" + o.toString() + "]";
			}
		}
		Toast.makeText(context, blankString, Toast.LENGTH_LONG).show();
	}

	/**
	 * Joins with "-" instead of newlines and appends the current time, so l("a", 3) prints
	 * "[a]-[3]---------" followed by the time.
	 */
	public static void l(Object... objects) {
		String blankString = "";
		for (Object o : objects) {
			if (blankString.equals("")) {
				blankString = "[" + o.toString() + "]";
			} else {
				blankString = blankString + "-[" + o.toString() + "]";
			}
		}
		Calendar calendar = Calendar.getInstance();
		System.out.println(blankString + "---------" + mystring.calendar2String(calendar));
	}

	// 显示当前时间
	public static void mlNow(Context context) {
		Calendar calendar = Calendar.getInstance();
		Toast.makeText(context, mystring.calendar2String(calendar), Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows a short toast holding the text of the tipIfNotResponse string resource.
	 */
	public static void tipIfNotResponse(Context context) {
		mymsg.m(context, context.getResources().getString(R.string.tipIfNotResponse));
	}
}
