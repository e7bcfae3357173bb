/*
 * Keeps joke text in files and the current position in preferences, lists stored marks from the
 * wp_list table, and builds the HTTP requests for jokes and the wp directories. Every path and URL
 * starts from a value read through mysp, so the keys AppSavePathXiaohua, host, xiaohuadate,
 * xiaohuaid and phonenumber must be set first. save2cfg records the date and id that
 * openXiaoHuaFromAppSavePath(Context) and the refresh, last and next requests read back.
 */
package com.pojo;

import android.content.Context;

import com.util.MyFile;
import com.util.MyTable;
import com.util.MyWeb;
import com.util.mysp;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class Wp
{
	
	/**
	 * 从数据库wp_list表中，读取标记信息到ArrayList<HashMap<String, String>>中
	 * @param context
	 * @return
	 */
	public static ArrayList<HashMap<String, String>> loadWpListFromDb(Context context)
	{
		
		// Casting wp_listid to int sorts numerically, so id 10 comes before 9, where text order
		// would put 9 first; the highest id comes first.
		return MyTable.sAllOrderBy(context, "wp_list", new String[]{"name","href","time","num","fen"}, "cast (wp_listid as int) desc", "name","href","time","num","fen");
		
	}
	/**
	 * 根据笑话日期与编号，从存储位置打开笑话
	 * @param 上下文	
	 * @return: 笑话内容
	 */
	public String openXiaoHuaFromAppSavePath(Context context,String xiaohuaDate,String xiaohuaId)
	{
		// The file name is the save prefix, date and id joined with no separator: date a and id 12
		// give the prefix followed by a12.
		return MyFile.open(mysp.get(context, "AppSavePathXiaohua")+xiaohuaDate+xiaohuaId);
	}
	
	/**
	 * 根据配置中保存的笑话日期与编号，从存储位置打开笑话
	 * @param 上下文	
	 * @return: 笑话内容
	 */
	public String openXiaoHuaFromAppSavePath(Context context)
	{
		return MyFile.open(mysp.get(context, "AppSavePathXiaohua")+  mysp.get(context, "xiaohuadate")+ mysp.get(context, "xiaohuaid"));
	}
	
	
	
	/**
	 * 空实现，不做任何操作
	 * @param 上下文	
	 */
	public void deleteBeforeFile(Context context)
	{
	}
	
	
	/**
	 * 存储笑话到mysp.get(context, "AppSavePathXiaohua") + xiaohuadate + xiaohuaid文件中
	 * @param 上下文	
	 */
	public static void save(Context context,String xiaohuadate,String xiaohuaid,String xiaohua)
	{
		try {
			// An IOException is printed and swallowed, so callers get no sign that the write
			// failed.
			MyFile.save(context,mysp.get(context, "AppSavePathXiaohua")+xiaohuadate+xiaohuaid,xiaohua);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 如果该指定名的文件不存在，则存储笑话为该文件
	 * @param 上下文	
	 */
	public static void saveIfNotExist(Context context,String xiaohuadate,String xiaohuaid,String xiaohua)
	{
			MyFile.saveIfNotExist(context,mysp.get(context, "AppSavePathXiaohua")+xiaohuadate+xiaohuaid,xiaohua);
	}
	
	
	
	/**
	 * 将笑话标记与时间存储到配置文件中xiaohuadate，xiaohuaid
	 * @param 上下文	
	 */
	public static void save2cfg(Context context,String xiaohuadate,String xiaohuaid)
	{
		mysp.set(context, "xiaohuadate", xiaohuadate);
		mysp.set(context, "xiaohuaid", xiaohuaid);
	}
	
	
	/**
	 * 从http获取笑话
	 * @param 上下文	
	 */
	public static String refreshXiaohuaFromHttp(Context context)
	{
		// Only the phone number is URL-encoded; the stored date and id are appended as they are.
		return MyWeb.http2String(mysp.get(context, "host") + "load_xiaohua.php?xiaohuadate=" + mysp.get(context, "xiaohuadate") + "&xiaohuaid=" + mysp.get(context, "xiaohuaid") + "&user=" + URLEncoder.encode(mysp.get(context, "phonenumber")));
	}
	
	/**
	 * 从http获取笑话
	 * @param 上下文	
	 */
	public static String earliestXiaohuaFromHttp(Context context)
	{
		// Carries only the user, with no date or id, so the reply does not depend on the stored
		// position.
		return MyWeb.http2String(mysp.get(context, "host") + "earliest_xiaohua.php?user=" +  URLEncoder.encode(mysp.get(context, "phonenumber")));
	}
	
	/**
	 * 从http获取笑话
	 * @param 上下文	
	 */
	public static String latestXiaohuaFromHttp(Context context)
	{
		return MyWeb.http2String(mysp.get(context, "host") + "latest_xiaohua.php?user=" +  URLEncoder.encode(mysp.get(context, "phonenumber")));
	}
	
	/**
	 * 从http获取笑话
	 * @param 上下文	
	 */
	public static String lastXiaohuaFromHttp(Context context)
	{
		// Sends the same parameters as the refresh request to a different script, so the result
		// depends on the position saved by save2cfg.
		return MyWeb.http2String(mysp.get(context, "host") + "last_xiaohua.php?xiaohuadate=" + mysp.get(context, "xiaohuadate") + "&xiaohuaid=" + mysp.get(context, "xiaohuaid") + "&user=" + URLEncoder.encode(mysp.get(context, "phonenumber")));
	}
	
	/**
	 * 从http获取笑话
	 * @param 上下文	
	 */
	public static String nextXiaohuaFromHttp(Context context)
	{
		return MyWeb.http2String(mysp.get(context, "host") + "next_xiaohua.php?xiaohuadate=" + mysp.get(context, "xiaohuadate") + "&xiaohuaid=" + mysp.get(context, "xiaohuaid") + "&user=" + URLEncoder.encode(mysp.get(context, "phonenumber")));
	}
	
	

	


	/**
	 * 如果AppSavePath/wp目录不存在，则用户新建该目录
	 * @param 上下文	
	 */
	public static void createSavePath(Context context)
	{
		// The stored prefix is joined directly with wp, so it must already end in a path separator
		// for wp to be a subdirectory.
		MyFile.createDir(mysp.get(context, "AppSavePath") + "wp");
	}
	/**
	 * 如果SavePath/wp/meinv目录不存在，则用户新建该目录
	 * @param 上下文	
	 */
	public static void createMeinvSavePath(Context context)
	{
		// These three build on the AppSavePathWp prefix, and the last one on AppSavePathWpMeinv,
		// again with no separator added.
		MyFile.createDir(mysp.get(context, "AppSavePathWp") + "meinv");
	}
	/**
	 * 如果SavePath/wp/wptype目录不存在，则用户新建该目录
	 * @param 上下文	
	 */
	public static void createWpTypeSavePath(Context context, String wpType)
	{
		MyFile.createDir(mysp.get(context, "AppSavePathWp") + wpType);
	}
	/**
	 * 如果SavePath/wp/wpMeinvPath目录不存在，则用户新建该目录
	 * @param 上下文	
	 */
	public static void createPathMeinvSavePath(Context context, String path)
	{
		MyFile.createDir(mysp.get(context, "AppSavePathWpMeinv") + path);
	}

}
