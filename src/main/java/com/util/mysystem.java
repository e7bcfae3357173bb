/*
 * Static device helpers: screen size in pixels from the display metrics, a view's position on
 * screen, and writing or reading plain text on the system clipboard.
 */
package com.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

//系统操作类：
public class mysystem {
	
	public static Boolean makeNotUseable(Context con){
		// The flag is fixed at 0, so this returns false.
		int flag_notUseable = 0;
		if(flag_notUseable == 0)
			return false;
		else{
			if(MyTime.y() == 2013 && MyTime.m() == 4 && MyTime.d() == 10)
				return true;
			else
				return false;
		}
	}
	
	public static int heightPixels(Context con){
		int heightPixels;
		// Values come from the resources' DisplayMetrics, in pixels.
		DisplayMetrics displayMetrics = con.getResources().getDisplayMetrics();
		heightPixels = displayMetrics.heightPixels;
		return heightPixels;
	}

	public static int widthPixels(Context con){
		int widthPixels;
		DisplayMetrics displayMetrics = con.getResources().getDisplayMetrics();
		widthPixels = displayMetrics.widthPixels;
		return widthPixels;
	}
	
	public static int getX(Context con,ImageView iv){
		int x = 0;
		int[] location = new int[2];
		// getLocationOnScreen fills x then y of the view's top-left corner in screen pixels; getY
		// reads index 1 of the same array.
		iv.getLocationOnScreen(location);
		x = location[0];
        return x;
    }
	
	public static int getY(Context con,ImageView iv){
		int y = 0;
		int[] location = new int[2];
		iv.getLocationOnScreen(location);
		y = location[1];
        return y;
    }
	
	public static void setRam(Context con,String CONTENT_KEY){
		ClipboardManager clipboard = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text is stored as a plain-text clip under a fixed label, replacing the current
		// primary clip.
		ClipData clip = ClipData.newPlainText("sinaweibo", CONTENT_KEY);
		clipboard.setPrimaryClip(clip);
	}  	
	
	public static String getRam(Context con){
		String rs = "";
		ClipboardManager clipboard = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
		// This reads only the text form of the primary clip; an empty clipboard gives "".
		if (clipboard.getText() != null)
			rs = clipboard.getText().toString();
		return rs;
	}  
	
}
