/*
 * Small number helpers: one adds 1 to the number shown in a TextView, the other is an exclusive
 * range check.
 */
package com.util;

import android.content.Context;
import android.widget.TextView;

/**
 * 数字工具类
 */
public class MyMath {
	/**
	 * 显示的数字加1
	 */
	public static void tvAdd1(Context context, TextView tv) {
		tv.setText(mystring.add(tv.getText().toString(), 1));
	}

	/**
	 * lower < v < upper, as MyTime.betweener
	 */
	public static boolean betweener(int v, int lower, int upper) {
		// Both bounds are excluded: betweener(5, 5, 9) is false and betweener(6, 5, 9) is true.
		return lower < v && v < upper;
	}
}
