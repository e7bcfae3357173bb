/*
 * Reads and writes string values in the private SharedPreferences file "data", shared by every
 * caller in the app. get returns a single space for a missing key, and init and setCanshuNull
 * store that same space, so a reset key and an absent one compare equal.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;

public class mysp {
	private static String fileName="data";
	/**
	 * Arguments are taken as key, value pairs; with an odd count the last key is never written, so
	 * set(c, "a", "1", "b") stores only a=1. commit writes synchronously.
	 */
	public static void set(Context context, String... strings) {
		SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		String key=null;
		boolean isKey=true;
		// 参数按 键, 值, 键, 值 ... 成对写入
		for (String s : strings) {
			if(isKey){
				isKey=false;
				key=s;
			}else{
				editor.putString(key, s);
				isKey=true;
			}
		}
		editor.commit();
	}

	public static String get(Context context, String strKey) {
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return settings.getString(strKey, " ");
	}

	public static boolean getCanshuEquals(Context context, String sValue) {
		return get(context, "canshu").equals(sValue);
	}
	
	public static void setCanshuNull(Context context){		
		set(context,"canshu"," ");
	}

	public static boolean getEquals(Context context,String key, String sValue) {
		return get(context, key).equals(sValue);
	}
	
	public static boolean getWindowFromEquals(Context context,String sValue) {
		return get(context, "windowfrom").equals(sValue);
	}
	
	/**
	 * Resets the listed keys to the single-space placeholder in one commit; other keys, such as
	 * host, keep their values.
	 */
	public static void init(Context context) {
		SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("canshu"," ");
		editor.putString("ind"," ");
		editor.putString("windowfrom"," ");
		
		editor.putString("tv1"," ");
		editor.putString("tv2"," ");
		editor.putString("tv3"," ");
		editor.putString("tv4"," ");
		
		editor.putString("et1"," ");
		editor.putString("et2"," ");
		editor.putString("et3"," ");
		
		editor.putString("b1"," ");
		editor.putString("b2"," ");
		editor.putString("b3"," ");
		editor.putString("b4"," ");
		editor.putString("b5"," ");
		editor.putString("b7"," ");
		editor.putString("b8"," ");
		editor.commit();
	}

	public static void l(Object oo) {
		System.out.println(oo);
	}
	
	/**
	 * After removal, get returns the space placeholder for this key again.
	 */
	public static void del(Context context,String str_key){
		SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);  
		sp.edit().remove(str_key).commit();
	}
	
}
