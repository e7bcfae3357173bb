/*
 * Fetches wallpaper lists from the host stored in mysp and parses the replies by hand. Each reply
 * is a run of tag blocks. On every loop the code reads fields from the first block with
 * mystring.getInTag, then keeps only the text after that block's closing tag. An empty reply gives
 * null, while a reply with no block gives an empty list.
 */
package com.service;

import android.content.Context;

import com.util.MyWeb;
import com.util.mysp;
import com.util.mystring;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class WpServ {
	HashMap<String,String> map=null;
	
	public static ArrayList<HashMap<String, String>> loadWp(Context c){
		ArrayList<HashMap<String, String>> list=new ArrayList<HashMap<String, String>>();
		// The android_wpdate_meinv and android_wpid_meinv values saved by the previous call go
		// into the request, so each call carries the position reached by the one before it.
		String url=MyWeb.http2String(mysp.get(c, "host")+"get_wp_list.php?"+"android_wpdate="+mysp.get(c, "android_wpdate_meinv")+"&"+"android_wpid="+mysp.get(c, "android_wpid_meinv")+"&"+"wp_type="+"meinv"+"&user="+URLEncoder.encode(mysp.get(c, "phonenumber")));
		String android_wpdate,android_wpid;
		if (url.equals("")) return null;
		while (mystring.pos(url,"<tag>")!=-1){
			HashMap<String, String> map=new HashMap<String, String>();
			map.put("name",mystring.getInTag(url,"wp_name"));
			map.put("href",mystring.getInTag(url,"wp_path"));
			map.put("time",mystring.getInTag(url,"ts"));
			map.put("num",mystring.getInTag(url,"num"));
			map.put("fen",mystring.getInTag(url,"fen"));
			android_wpdate=mystring.getInTag(url,"android_wpdate");
			android_wpid=mystring.getInTag(url,"android_wpid");
			
			list.add(map);
			url=mystring.righterFrom(url,"</tag>");
			// remember the position of the last received entry
			if (mystring.pos(url,"<tag>")==-1){
				// Example: with three blocks the preferences are written once, from the third
				// block. With no block they keep their old values.
				mysp.set(c,"android_wpdate_meinv",android_wpdate);
				mysp.set(c,"android_wpid_meinv",android_wpid);
			}
		}
		return list;
	}
	/**
	 * Each block yields a map holding only its num field. num and wpType go into the query as
	 * given.
	 */
	public static ArrayList<HashMap<String, String>> loadWpNums(Context c,String num,String wpType){
		ArrayList<HashMap<String, String>> list=new ArrayList<HashMap<String, String>>();
		String url=MyWeb.http2String(mysp.get(c, "host")+"Service/WallpaperService.php?ServiceType=GetWpNums&MaxNum=" + num + "&WpType=" + wpType);
		if (url.equals("")) return null;
		while (mystring.pos(url,"<tag>")!=-1){
			HashMap<String, String> map=new HashMap<String, String>();
			map.put("num",mystring.getInTag(url,"num"));
			
			list.add(map);
			url=mystring.righterFrom(url,"</tag>");
		}
		return list;
	}
	/**
	 * Works like loadWpNums, but each map holds only the name field of its block.
	 */
	public static ArrayList<HashMap<String, String>> loadWpNames(Context c,String num,String wpType){
		ArrayList<HashMap<String, String>> list=new ArrayList<HashMap<String, String>>();
		String url=MyWeb.http2String(mysp.get(c, "host")+"Service/WallpaperService.php?ServiceType=GetWpNames&MaxNum=" + num + "&WpType=" + wpType);
		if (url.equals("")) return null;
		while (mystring.pos(url,"<tag>")!=-1){
			HashMap<String, String> map=new HashMap<String, String>();
			map.put("name",mystring.getInTag(url,"name"));
			list.add(map);
			url=mystring.righterFrom(url,"</tag>");
		}
		return list;
	}
}
