/*
 * Builds newsService.php requests for the news list and for older entries, returning the raw
 * reply.
 */
package com.service;

import android.content.Context;

import com.util.MyWeb;

/**
 * @param 消息服务
 */
public class NewsService	
{
	
	public static String getNewsList(Context context, String maxDate, String maxId)
	{
		String r=MyWeb.host2String(context,"service/newsService.php?serviceType=getNewsList");
		return r;
	}
	
	public static String getOlderNewsList(Context context, String minDate, String minId)
	{
		// minDate and minId are appended unencoded as date and id.
		String r=MyWeb.host2String(context,"service/newsService.php?serviceType=getOlderNewsList&date="+minDate+"&id="+minId);
		return r;
	}
	

}
