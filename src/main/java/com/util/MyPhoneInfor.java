package com.util;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

public class MyPhoneInfor {
	/**
	 * @return the fen bian lve
	 */
	public static String fenBianLve(Context con) {
		DisplayMetrics dm = con.getResources().getDisplayMetrics();
		return mystring.int2String(dm.heightPixels) + "*" + mystring.int2String(dm.widthPixels);
	}
	/**
	 * @return the height pixels
	 */
	public static int heightPixels(Context con) {
		DisplayMetrics dm = con.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}
	/**
	 * @return the width pixels
	 */
	public static int widthPixels(Context con) {
		DisplayMetrics dm = con.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
	/**
	 * @return mid of the height pixels
	 */
	public static int heightMidPixels(Context con) {
		DisplayMetrics dm = con.getResources().getDisplayMetrics();
		return dm.heightPixels/2;
	}
	
	
	
	/**
	 * @return mid of the width pixels
	 */
	public static int widthMidPixels(Context con) {
		DisplayMetrics dm = con.getResources().getDisplayMetrics();
		return dm.widthPixels/2;
	}
	/**
	 * @return the Screen Density ppi
	 */
	public static String densityDpi(Context con) {
		DisplayMetrics dm = con.getResources().getDisplayMetrics();
		return mystring.int2String(dm.densityDpi);
	}
	/**
	 * @return the Logical Density
	 */
	public static String density (Context con) {
		DisplayMetrics dm = con.getResources().getDisplayMetrics();
		return mystring. float2String(dm.density);
	}
	/**
	 * @return sd card exists?
	 */
	public static Boolean sdExist() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}
	
	
}
