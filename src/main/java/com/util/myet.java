/*
 * Helpers for EditText fields: clearing several at once, testing for empty text, reading and
 * writing text, and copying text to and from the store kept by mysystem.
 */
package com.util;

import android.content.Context;
import android.widget.EditText;

public class myet {
	public static void setKongChuan(Context context,EditText...ets){
		for(EditText et:ets){
			et.setText("");
		}
	}
	
	/**
	 * Whitespace counts as text; only a length-zero string is empty.
	 */
	public static Boolean isKongChuan(EditText et){
		if(et.getText().toString().equals("")){
			return true;	
		}else{
			return false;
		}
	}
	
	public static Boolean isNotKongChuan(EditText et){
		if(et.getText().toString().equals("")){
			return false;	
		}else{
			return true;
		}
	}
	
	public static void inRam(Context context,EditText et){
		String string=et.getText().toString();
		mysystem.setRam(context, string);
	}
	
	public static void outRam(Context context,EditText et){
		et.setText(mysystem.getRam(context));
	}
	
	public static String getText(EditText et1){
		return et1.getText().toString();
	}
	
	public static void setText(EditText et1,String s){
		et1.setText(s);
	}
}
