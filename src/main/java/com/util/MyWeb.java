/*
 * Fetches web pages over HTTP and cuts article text and headline lists out of their HTML for a
 * fixed set of site keys. Requests go through HttpURLConnection or a new Apache HttpClient per
 * call, decoding bodies as GB2312 or UTF-8, and failures are printed and turned into null or an
 * empty string rather than thrown. The three key-driven methods share the same keys: key2URL gives
 * a start address, webList reads entries from a list page and webContent narrows an article page.
 * All scraping relies on mystring helpers and exact HTML markers.
 */
package com.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * 一些常用的Web工具方法
 * 
 */

public class MyWeb {
	/**
	 * Opens a GET connection and returns its body stream, or null if anything fails, including an
	 * error status, since getInputStream throws for those. The caller owns the stream and must
	 * close it; the connection is not disconnected here.
	 */
	public static InputStream http2InputStream(String path) {
		URL url;
		InputStream inputStream = null;
		try {
			url = new URL(path);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(5 * 1000);// 5秒连接超时
			con.setReadTimeout(5 * 1000);// 5秒读取超时
			 inputStream = con.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}
	/**
	 * Decodes the body with gb2312 as the fallback charset, which EntityUtils applies only when
	 * the response declares none. The body is returned for any status code, so an error page comes
	 * back as text; only an exception leaves the result empty. Only the 8000 ms connect timeout is
	 * set, so a slow read is not bounded here.
	 */
	public static String HttpGet2StringGBK(String str) {
		HttpGet request = new HttpGet(str);
		HttpClient client=new DefaultHttpClient();
		String result="";
		try {
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 8000);
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result=EntityUtils.toString(response.getEntity(), "gb2312");
			} 
			else{
				result=EntityUtils.toString(response.getEntity(), "gb2312");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * A failed fetch hands an empty string on to mystring.getClassDiver.
	 */
	public static String getClassDiverFromHttpGet2StringGBK(String all,String strClass) {
		String str = HttpGet2StringGBK(all);
		str = mystring.getClassDiver(str, strClass);
		return str;
	}

	/**
	 * Follows "下一页" links starting at URL and returns one map per page, keyed "Link", with URL
	 * itself first. Each found link is appended to the original URL, not to the previous page's
	 * address, so links must be relative to it. The loop ends once a fetched page lacks the
	 * marker or its link; a failed fetch yields "" and so also ends it.
	 */
	public static java.util.ArrayList<HashMap<String,String>> getPagesFromHttpGet2StringGBK(String URL)
	{
		ArrayList<HashMap<String,String>> arrayList=new ArrayList<HashMap<String,String>>();
		HashMap<String, String> map1=new HashMap<String, String>();
		map1.put("Link", URL); 
		arrayList.add(map1);		
		// The first page is fetched once here and each loop pass fetches the next, so the loop
		// condition always tests the latest page fetched.
		String xiabayiye=HttpGet2StringGBK(URL);
		String link="";
		while(mystring.pos(xiabayiye, "下一页")!=-1){
			link=mystring.findLinkByName(xiabayiye, "下一页");
			// a last page that still shows 下一页 without a link ends the list
			if(link.equals(""))
				break;
			// For example URL U and a found link p2.html give the entry U + "p2.html".
			mymsg.l(URL+link);
			HashMap<String, String> map=new HashMap<String, String>();
			map.put("Link", URL+link); 
			arrayList.add(map);		
			xiabayiye=HttpGet2StringGBK(URL+link);
		}
		return arrayList;
	}
	
	/**
	 * POSTs an empty urlencoded form, so the server sees only the query string in path. The body
	 * is decoded as UTF-8 only for status 200; any other status or any failure returns an empty
	 * string. The 6000 ms timeout covers connecting only.
	 */
	public static String http2String(String path) {
		HttpPost request = new HttpPost(path);
		List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();
		String result="";
		try {
			HttpEntity entity = new  UrlEncodedFormEntity(params, "UTF-8");
			request.setEntity(entity);
			HttpClient client=new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 6000);
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result=EntityUtils.toString(response.getEntity(), "UTF-8");
			}
			// an answer not read (any other status) is let go with its connection
			client.getConnectionManager().shutdown();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Same request as http2String, with path appended to the stored host preference; if host was
	 * never set, mysp.get returns a single space and the address begins with it.
	 */
	public static String host2String(Context context,String path) {
		String host = mysp.get(context, "host");
		path=host+path;
		HttpPost request = new HttpPost(path);
		List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();
		String result="";
		try {
			HttpEntity entity = new  UrlEncodedFormEntity(params, "UTF-8");
			request.setEntity(entity);
			HttpClient client=new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,6000);
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result=EntityUtils.toString(response.getEntity(), "UTF-8");
			}
			// an answer not read (any other status) is let go with its connection
			client.getConnectionManager().shutdown();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Same as http2String, but the form and response use gb2312 and connecting may take up to
	 * 12000 ms.
	 */
	public static String http2StringGBK(String path) {
		HttpPost request = new HttpPost(path);
		List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();
		String result="";
		try {
			HttpEntity entity = new  UrlEncodedFormEntity(params, "gb2312");
			request.setEntity(entity);
			HttpClient client=new DefaultHttpClient();
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 12000);
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result=EntityUtils.toString(response.getEntity(), "gb2312");
			}
			// an answer not read (any other status) is let go with its connection
			client.getConnectionManager().shutdown();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Sends the built query through http2String, so the result is the UTF-8 body on status 200 and
	 * an empty string otherwise.
	 */
	public static String downloadNext10XiaoHua(Context context) {
		// The date and id are inserted as stored and the phone number URL-encoded; an unset key
		// contributes a single space.
		String result = http2String(mysp.get(context,"host") + "download_next_10xiaohua.php?xiaohuadate=" 
				+ mysp.get(context,"xiaohuadate")+ "&xiaohuaid=" 
				+ mysp.get(context,"xiaohuaid")+ "&user="
				+ URLEncoder.encode(mysp.get(context,"phonenumber")));
		return result;
	}

	/**
	 * Narrows an article page to its body using markers chosen by param; a key without a branch,
	 * including every empty-string branch, returns the page unchanged. One branch may fetch a
	 * different page in GBK before extracting.
	 */
	public static String webContent(String webContent,String param) {
		if(param.equals("CNBETA")) {
			webContent=mystring.getIdDiv(webContent, "news_content");
			webContent=mystring.betweener(webContent, "onload=\"fixPNG(this)\"/></a>", "<div class=\"digbox\">");	
		}
		else if(param.equals("36KR")) {
			webContent=mystring.rightFrom(webContent, "<div class=\"mainContent");
			// The class of the first div in what rightFrom returns becomes the class whose block
			// getClassDiv extracts, so the body's class name need not be known beforehand.
			String ind=mystring.betweener(webContent, "<div class=\"", "\"");
			webContent=mystring.getClassDiv(webContent,ind);
		}
		else if(param.equals("PCONLINE")) {
			// This branch acts only when at least one of the five markers is present; the first
			// two lead to a replacement page, which is then tested against the last three.
			if(mystring.pos(webContent,"<a class=\"viewAll\"")!=-1
					||mystring.pos(webContent,"<div class=\"pageViewGuide\"")!=-1
					||mystring.pos(webContent,"<!--文章内容-->")!=-1
					||mystring.pos((webContent),"art_con")!=-1
					||mystring.pos((webContent),"<div class=\"artBox")!=-1)
			{
				if(mystring.pos(webContent,"<a class=\"viewAll\"")!=-1)
				{
					String tmp =mystring.betweener(webContent,"<a class=\"viewAll\"","</a>");
					// The end marker holds two spaces before target, so the href is found only
					// when the page's spacing matches exactly; the same holds for the three spaces
					// before rel below.
					tmp=mystring.betweener(tmp,"href=\"","\"  target");
					webContent = MyWeb.HttpGet2StringGBK(tmp);
				} else if(mystring.pos(webContent,"<div class=\"pageViewGuide\"")!=-1)
				{
					String tempdiver = mystring.getClassDiver(webContent, "pageViewGuide");
					// A blank pageViewGuide block leaves the current page in place.
					if(!(tempdiver.trim()).equals(""))
					{
						String tmp1 = mystring.betweener(webContent,"<div class=\"pageViewGuide\"","</a>");
						String tmp = mystring.betweener(tmp1,"href=\"","\"   rel");
						webContent = MyWeb.HttpGet2StringGBK(tmp);
					}
				}
				// Only the first present body marker is used; with none, the whole page, possibly
				// the newly fetched one, is returned.
				if(mystring.pos(webContent,"<!--文章内容-->")!=-1)
				{
					webContent=mystring.betweener(webContent,"<!--文章内容-->","<!--文章内容end-->");
				} else if(mystring.pos((webContent),"art_con")!=-1)
				{
					webContent = mystring.getClassDiv(webContent, "art_con");
				} else if(mystring.pos((webContent),"<div class=\"artBox")!=-1)
				{
					webContent=mystring.getClassDiv(webContent, "artBox");
				}
								
			}
		}
		else if(param.equals("ZOL")) {
			webContent=mystring.getClassDiv(webContent, "Al_12");
		}
		else if(param.equals("ENGADGET")) {
			String result = mystring.getClassDiv(webContent, "post");
			webContent=result;
		}
		else if(param.equals("")) {
			
		}
		else if(param.equals("")) {

		}
		else if(param.equals("")) {
		}
		else if(param.equals("")) {
		}
		return webContent;
	}
	
	/**
	 * Appends to data one map per entry with title, link and time keys, and returns whatever of
	 * webContent the branch has not cut away. The map argument serves only as a local variable;
	 * each entry gets a new map. Each loop ends only when pos stops finding its marker, so every
	 * pass cuts the input with righterFrom.
	 */
	public static String webList(String webContent,List<Map<String, String>> data,Map<String, String> map,String param) {
		if(param.equals("CNBETA")) {
			webContent=mystring.rightFrom(webContent, "<dt class=\"topic\" >");
			String topic="";
			while(mystring.pos(webContent,"<dt class=\"topic\" >")!=-1) {
				topic=mystring.betweener(webContent, "<dt class=\"topic\" >", "</dd>");
				map = new HashMap<String, String>();
				String s1=mystring.betweener(topic, "<strong>", "</strong>");
				map.put("title", s1);
				map.put("link", mystring.betweener(topic, "<a href=\"", "\""));
				map.put("time", mystring.betweener(topic, "发布于 ", " |"));
				data.add(map);
				webContent=mystring.righterFrom(webContent, "</dt>");
			}
		}
		else if(param.equals("36KR")) {
			String topic="";
			while(mystring.pos(webContent,"<div class=\"row-fluid blogPost")!=-1) {
				// rightFrom places the text at the current entry so its fields are read from it;
				// righterFrom at the end moves past that marker before the next test.
				webContent=mystring.rightFrom(webContent, "<div class=\"row-fluid blogPost");
				topic=mystring.betweener(webContent, "target=\"_blank\" title=\"", "\">");
				map = new HashMap<String, String>();
				map.put("title", topic);
				map.put("link", mystring.betweener(webContent, ";\" href=\"", "\""));
				map.put("time", mystring.betweener(webContent, "<abbr class=\"timeago\" title=\"", "\"></abbr>"));
				data.add(map);
				webContent=mystring.righterFrom(webContent, "<div class=\"row-fluid blogPost");
			}
		}
		else if(param.equals("PCONLINE")) {
			String link="";
			// The headline entry is added once, before the list, even when its markers are absent.
			String topNews = mystring.betweener(webContent, "<div class=\"bigTitA red\">", "</div>");
			link = mystring.betweener(topNews,"<a href=\"","\">");
			String title = mystring.betweener(topNews,"\">","</a>");
			map = new HashMap<String, String>();
			map.put("title", title);
			map.put("link", link);
			map.put("time", "");
			data.add(map);
			webContent = mystring.rightFrom(webContent,"<ul class=\"expTxtA focusTxt f14 clearfix\">");
			String hotNews = mystring.betweener(webContent,"<ul class=\"expTxtA focusTxt f14 clearfix\">","</ul>");
			// Entries are read from the list block alone, so the loop stops at its end rather than
			// running through the rest of the page.
			while(mystring.pos(hotNews,"<li>")!=-1)
			{
				link = mystring.betweener(hotNews, "<li><a href=\"", "\" title=");
				
				// When the matched span runs over an earlier anchor, only the part after the href
				// prefix is kept.
				if(mystring.pos(link,"<a href=\"")!=-1)
				{
					link = mystring.righterFrom(link, "<a href=\"");
				}	
				title = mystring.betweener(hotNews, "title=\"","\">");
				map = new HashMap<String, String>();
				map.put("title", title);
				map.put("link", link);
				map.put("time", "");
				data.add(map);
				hotNews=mystring.righterFrom(hotNews, "</li>");
			}//while
		}
		else if(param.equals("ZOL")) {
			// time is the whole content99 block, stored unchanged in every entry of this branch.
			String time=mystring.getClassDiver(webContent, "content99");
			webContent=mystring.getClassDiver(webContent, "laConTxt");
			String topic="";
			while(mystring.pos(webContent,"\" class=\"a_lan14i\">")!=-1) {
				topic=mystring.betweener(webContent, "class=\"a_lan14i\">", "</a><br />");
				map = new HashMap<String, String>();
				map.put("title", topic);
				String s1=mystring.betweener(webContent, "] <a href=\"", "\" class=\"a_lan14i\">");		
				map.put("link", s1);
				map.put("time", time);
				data.add(map);
				webContent=mystring.righterFrom(webContent, "\" class=\"a_lan14i\">");
			}
		}
		else if(param.equals("ENGADGET")) {
			String theSign="<div class=\"post\">";
			String topic="";
			// Each pass steps past the entry marker, the anchor start and the anchor close in
			// turn, so link, title and the time text after </strong> are read in page order.
			while(mystring.pos(webContent, theSign)!=-1) {
				webContent=mystring.righterFrom(webContent,theSign );
				String link=mystring.betweener(webContent, "<a href=\"", "\" ");
				webContent=mystring.righterFrom(webContent, "<a href=\"");
				topic=mystring.betweener(webContent, "\">", "</a>");
				webContent=mystring.righterFrom(webContent, "</a>");
				String time=mystring.betweener(webContent, "</strong>", "</p>");
				map = new HashMap<String, String>();
				map.put("title", topic);
				map.put("link", link);
				map.put("time", time);
				data.add(map);
			}
		}
		else if(param.equals("")) {
			
		}
		else if(param.equals("")) {
			
		}
		else if(param.equals("")) {
		}
		else if(param.equals("")) {
		}
		return webContent;
	}
	
	/**
	 * An unknown key, including an empty one, falls back to the first key's address; keys must
	 * match exactly, case included.
	 */
	public static String key2URL(String key){
		if(key.equals("CNBETA")) {
			return "http://www.cnbeta.com";
		}
		else if(key.equals("36KR")) {
			return "http://www.36kr.com";
		}
		
		else if(key.equals("PCONLINE")) {
			return "http://www.pconline.com.cn";
		}
		
		else if(key.equals("ZOL")) {
			return "http://news.zol.com.cn/list.html";
		}
		
		else if(key.equals("ENGADGET")) {
			return "http://cn.engadget.com";
			
		}
		return "http://www.cnbeta.com";
	}

}
