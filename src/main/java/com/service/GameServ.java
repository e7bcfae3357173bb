/*
 * Builds gameService.php requests and returns the server's raw reply from MyWeb.host2String.
 */
package com.service;

import android.content.Context;

import com.util.MyWeb;

import java.net.URLEncoder;

/**
 * @param 游戏服务
 */
public class GameServ	
{
	
	public static String getUserInfo(Context context,String user, String password)
	{
		String r="";
		// User and password are URL-encoded, whereas getNewUserID appends mac as given.
		String param="?serviceType=getUserInfo&gamerid="+URLEncoder.encode(user)+"&gamerpassword="+URLEncoder.encode(password);
		r=MyWeb.host2String(context,"service/gameService.php"+param);
		return r;
		
	}
	
	public static String getNewUserID(Context context,String mac)
	{
		String r="";
		String param="?serviceType=getNewUserID&id="+mac;
		r=MyWeb.host2String(context,"service/gameService.php"+param);
		return r;
		
	}
	

}
