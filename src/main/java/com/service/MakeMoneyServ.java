/*
 * Wraps each call to the earning service as one request through MyWeb.host2String and returns the
 * reply text unparsed. Every method only builds the path and query, and user IDs and points are
 * appended as given.
 */
package com.service;

import android.content.Context;

import com.util.MyWeb;

import java.net.URLEncoder;

/**
 * @param 赚钱服务
 */
public class MakeMoneyServ	
{
	
	public static String getMakeMoneyNewUserID(Context context)
	{
		// Only this request uses the lower-case makeMoneyUserService path and serviceType key;
		// each string is sent exactly as written.
		String r=MyWeb.host2String(context,"service/makeMoneyUserService.php?serviceType=getMakeMoneyNewUserID");
		return r;
	}
	
	
	public static String useMyJifen(Context context,String myjifen, String userID)
	{
		// myjifen and userID go in unencoded, so they must already be valid inside a URL.
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=UseMyJifen&Jifen="+myjifen+"&UserID="+userID);
		return r;
	}
	
	
	public static String getPaimings(Context context)
	{
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=GetPaimings");
		return r;
	}
	
	
	public static String getBenZhouBeginDate(Context context)
	{
		// The week's begin and end dates come from two separate requests, each with no parameters.
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=GetBenZhouBeginDate");
		return r;
	}
	
	public static String getBenZhouEndDate(Context context)
	{
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=GetBenZhouEndDate");
		return r;
	}
	
	
	public static String getBenZhouJifen(Context context, String userID)
	{
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=GetBenZhouJifen&UserID="+userID);
		return r;
	}
	
	public static String getBenZhouPaiming(Context context, String userID)
	{
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=GetBenZhouPaiming&UserID="+userID);
		return r;
	}
	

	public static String getTip(Context context, String userID)
	{
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=GetTip&UserID="+userID);
		return r;
	}
	
	public static String updateSomePhoneInfor(Context context, String userID, String phoneName, String phoneNumber,String phoneYunYingShang,String phoneSheng,String phoneShi)
	{
		// The five phone fields are URL-encoded, with a space becoming +, while userID is appended
		// raw.
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=UpdateSomePhoneInfor&UserID="+userID
		+"&PhoneName="+URLEncoder.encode(phoneName)
		+"&PhoneNumber="+URLEncoder.encode(phoneNumber)
		+"&PhoneYunYingShang="+URLEncoder.encode(phoneYunYingShang)
		+"&PhoneSheng="+URLEncoder.encode(phoneSheng)
		+"&PhoneShi="+URLEncoder.encode(phoneShi)
		);
		return r;
	}

	public static String getSomePhoneInfor(Context context, String userID)
	{
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=GetSomePhoneInfor&UserID="+userID);
		return r;
	}

	public static String getGetUserBenZhouInfor(Context context, String userID)
	{
		String r=MyWeb.host2String(context,"service/MakeMoneyUserService.php?ServiceType=GetUserBenZhouInfor&UserID="+userID);
		return r;
	}
	

}
