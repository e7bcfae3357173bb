/*
 * Static helpers that apply the same change to every TextView passed as varargs: background and
 * text colours, one-pixel size steps, and text edits. The numeric text helpers read each view's
 * text through mystring.string2Int, so blank or non-numeric text counts as 0, and write the result
 * back with mystring.int2String. inRam passes a view's text to mysystem.setRam for the clipboard.
 * No state is kept between calls.
 */
package com.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

//TextView操作类
public class mytv {
	public static void setBackgroundBLACK(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setBackgroundColor(Color.BLACK);
	}
	public static void setBackgroundWhite(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setBackgroundColor(Color.WHITE);
	}
	public static void setBackgroundGray(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setBackgroundColor(Color.GRAY);
	}
	public static void setBackgroundRed(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setBackgroundColor(Color.RED);
	}
	public static void setBackgroundGreen(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setBackgroundColor(Color.GREEN);
	}
	
	public static void setTextBlack(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setTextColor(Color.BLACK);
	}
	
	
	public static void setTextSize(Float textsize,TextView...v){
		// The size is set in pixels, one below the argument: 15f gives 14px. A null Float throws
		// on unboxing.
		for(int i=0;i<v.length;i++)
			v[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize-1);
	}
	/******************以上为常用*****************/
	
	/**
	 * 给定颜色c，给v赋值
	 * @param c
	 * @param v
	 */
	public static void setBackgroundColor(int c,TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setBackgroundColor(c);
	}
	
	/**
	 * 设置字体
	 * 成功的字体颜色为green
	 * @param v
	 */
	public static void setTextGood(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setTextColor(Color.GREEN);
	}
	
	public static void setTextBad(TextView...v){
		// Uses white, the same colour as setTextWhite.
		for(int i=0;i<v.length;i++)
			v[i].setTextColor(Color.WHITE);
	}
	public static void setTextLTGray(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setTextColor(Color.LTGRAY);
	}
	
	public static void setTextGray(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setTextColor(Color.GRAY);
	}
	
	public static void setTextWhite(TextView...v){
		for(int i=0;i<v.length;i++)
			v[i].setTextColor(Color.WHITE);
	}
	public static void setTCanUse(TextView...v){
		setTextWhite(v);
	}
	
	public static void setBGWhiteTBlack(TextView...v){
		for(int i=0;i<v.length;i++){
			v[i].setBackgroundColor(Color.WHITE);
			v[i].setTextColor(Color.BLACK);
		}
	}
	
	public static void setBGBlackTWhite(TextView...v){
		for(int i=0;i<v.length;i++){
			v[i].setBackgroundColor(Color.BLACK);
			v[i].setTextColor(Color.WHITE);
		}
	}
	
	public static Boolean textEquals(TextView v,String string){
		// Exact, case-sensitive comparison of the whole text.
		if(v.getText().toString().equals(string))
			return true;
		else
			return false;
	}
	public static Boolean setblank(TextView v){
		v.setText("");
		// Always true after the text is cleared.
		return true;
	}
	
	public static void heightPixelsAdd1(TextView...v){
		for(int i=0;i<v.length;i++){
			// getHeight is the laid-out height, which is 0 before layout, so a first call then
			// sets 1; setHeight fixes the height in pixels.
			int t = v[i].getHeight();
			t += 1; 
			v[i].setHeight(t);
		}
	}
	public static void heightPixelsMinus1(TextView...v){
		for(int i=0;i<v.length;i++){
			int t = v[i].getHeight();
			t -= 1; 
			v[i].setHeight(t);
		}
	}
	public static void widPixelsAdd1(TextView...v){
		for(int i=0;i<v.length;i++){
			// Same one-pixel step as the height helpers, applied to width through getWidth and
			// setWidth.
			int t = v[i].getWidth();
			t += 1; 
			v[i].setWidth(t);
		}
	}
	public static void widPixelsMinus1(TextView...v){
		for(int i=0;i<v.length;i++){
			int t = v[i].getWidth();
			t -= 1; 
			v[i].setWidth(t);
		}
	}
	
	public static void fontSizeAdd1(TextView...v){
		for(int i=0;i<v.length;i++){
			// getTextSize returns pixels and the size is set back in pixels, so each call changes
			// the text size by exactly one pixel.
			float t = v[i].getTextSize();
			t += 1; 
			v[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, t);
		}
	}
	public static void fontSizeMinus1(TextView...v){
		for(int i=0;i<v.length;i++){
			float t = v[i].getTextSize();
			t -= 1; 
			v[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, t);
		}
	}
	
	
	public static void setKongChuan(Context con,TextView...v){
		for(int i=0;i<v.length;i++){
			v[i].setText("");
		}
	}
	public static Boolean isKongChuan(TextView v){
		// Only empty text counts; a single space gives false.
		if(v.getText().toString().equals(""))
			return true;
		else
			return false;
	}
	
	
	/********************以下为公用方法*********************/
	
	public static void inRam(Context con,TextView v){
		// Copies the view's current text to the clipboard.
		mysystem.setRam(con, v.getText().toString());
	}
	public static String getText(TextView v){
		return v.getText().toString();
	}
	public static void setTextColor(int color,TextView...v){
		for(int i=0;i<v.length;i++){
			v[i].setTextColor(color);
		}
	}
	public static void setText(String String,TextView...v){
		for(int i=0;i<v.length;i++){
			v[i].setText(String);
		}
	}
	public static void textAdd1(TextView...v){
		for(int i=0;i<v.length;i++){
			// Blank or non-numeric text counts as 0, so "abc" becomes "1".
			int t = mystring.string2Int(getText(v[i]));
			t += 1;
			v[i].setText(mystring.int2String(t));
		}
	}
	
	
	public static void textAdd(String String,TextView...v){
		for(int i=0;i<v.length;i++){
			String t_is = getText(v[i]);
			
			int tmp_t = mystring.string2Int(t_is);
			int tmp_String = mystring.string2Int(String);
			// Each view gets its own number plus the parsed argument: "7" and "5" give "12".
			int tmp = tmp_t + tmp_String;
			v[i].setText(mystring.int2String(tmp));
		}
	}
	public static void textMinus1(TextView...v){
		for(int i=0;i<v.length;i++){
			int t = mystring.string2Int(getText(v[i]));
			t -= 1;
			v[i].setText(mystring.int2String(t));
		}
	}
	public static void textMinus(String String,TextView...v){
		for(int i=0;i<v.length;i++){
			int tmp_t = mystring.string2Int(getText(v[i]));
			int tmp_String = mystring.string2Int(String);
			// Subtracts the parsed argument from each view's number: "7" minus "5" gives "2".
			v[i].setText(mystring.int2String(tmp_t - tmp_String));
		}
	}
}
