/*
 * Joins any number of values as "[a]-[b]" and shows them in a short toast.
 */
package com.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ShortToast {
	public static void showShortToast(Context context,Object...objects){
		String blankString="";
		for(Object o:objects){
			if(blankString.equals("")){
				blankString="["+o.toString()+"]";
			}else{
				blankString=blankString+"-["+o.toString()+"]";
			}
		}
		Toast.makeText(context, blankString,  Toast.LENGTH_SHORT).show();
	}
}
