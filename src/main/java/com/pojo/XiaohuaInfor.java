/*
 * Renders a joke response into text views and stores and fetches jokes the same way as Wp.
 * showXiaoHua pulls tagged fields out of the web string, shows the content and counts, and returns
 * only the date and id so the caller can pass them to save2cfg. The file helpers use
 * AppSavePathXiaohua plus date plus id, and the fetch helpers read the host, stored position and
 * phone number from mysp.
 */
package com.pojo;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.util.MyFile;
import com.util.MyWeb;
import com.util.mysp;
import com.util.mystring;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * @param 笑话 
 */
public class XiaohuaInfor
{
	
	/**
	 * 初始化笑话页面
	 * @param 上下文	
	 * @return: HashMap<String, String>
	 */
	public static HashMap<String, String> showXiaoHua(Context context,TextView tvContent,TextView ivIndGood,TextView tvIndBad,TextView ivZsIndGood,TextView ivZsIndBad,String webString)
	{

		HashMap<String, String> xiaohuaInfor=new HashMap<String, String>();
		// Each field is read from the tag of the same name in webString, such as date or content.
		String xiaohuaDate=mystring.getInTag( webString, "date");
		String xiaohuaId=mystring.getInTag( webString, "id");
		String content=mystring.getInTag( webString, "content");
		String good=mystring.getInTag( webString, "good");
		String bad=mystring.getInTag( webString, "bad");
		xiaohuaInfor=new HashMap<String, String>();
		// Only the position goes into the map; content, good and bad go straight to the views.
		xiaohuaInfor.put("xiaohuadate",xiaohuaDate);
		xiaohuaInfor.put("xiaohuaid",xiaohuaId);
        // Wrapping the content in body and p lets Html.fromHtml render it as one paragraph,
        // turning any inline markup into styled spans.
        String xh = "<body><p>".concat(content).concat("</p></body>");
        Spanned p = Html.fromHtml(xh);
        tvContent.setText(p);
        // fontNumber from preferences is parsed to an int and applied as the size; setTextSize
        // with one argument uses scaled pixels.
        tvContent.setTextSize(mystring.string2Int(mysp.get(context, "fontNumber")));
        ivIndGood.setText(good);
        tvIndBad.setText(bad);
        return xiaohuaInfor;
	}
	
	/**
	 * 根据笑话日期与编号，从存储位置打开笑话
	 * @param 上下文	
	 * @return: 笑话内容
	 */
	public String openXiaoHuaFromAppSavePath(Context context,String xiaohuaDate,String xiaohuaId)
	{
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
			// A write failure ends here as a printed stack trace, and nothing is returned to the
			// caller.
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
		// Position and user are read from preferences at call time, so save2cfg must run first for
		// the request to name the joke being shown.
		return MyWeb.http2String(mysp.get(context, "host") + "load_xiaohua.php?xiaohuadate=" + mysp.get(context, "xiaohuadate") + "&xiaohuaid=" + mysp.get(context, "xiaohuaid") + "&user=" + URLEncoder.encode(mysp.get(context, "phonenumber")));
	}
	
	/**
	 * 从http获取笑话
	 * @param 上下文	
	 */
	public static String earliestXiaohuaFromHttp(Context context)
	{
		// Unlike the other fetches, this goes through host2String to the xiaohua service script
		// and sends no user or position.
		return MyWeb.host2String(context,"service/xiaohuaService.php?serviceType=getEarliestXiaohua");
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
	 * 如果AppSavePath/xiaohua目录不存在，则用户新建该目录
	 * @param 上下文	
	 */
	public static void createSavePath(Context context)
	{
		// Joins AppSavePath and xiaohua with no separator, so the stored prefix has to end in one.
		MyFile.createDir(mysp.get(context, "AppSavePath") + "xiaohua");
	}

}
