/*
 * Sends login or register-and-login requests to the user service through MyWeb.host2String and
 * returns the server's reply text as it comes.
 */
package com.service;

import android.content.Context;

import com.util.MyWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserServ {
	
	public static String login(Context context,String user,String password) {
		String url="service/userService.php?serviceType=login1&user1="+encode(user)+"&password1="+encode(password);
		String r=MyWeb.host2String(context,url);
		return r;
	}
	
	public static String regLogin(Context context,String user,String password) {
		String url="service/userService.php?serviceType=regLogin&user1="+encode(user)+"&password1="+encode(password);
		String r=MyWeb.host2String(context,url);
		return r;
	}

	/**
	 * String.valueOf turns null into the text null before encoding. Java always supports UTF-8, so
	 * the catch is not expected to run. Example: a b&c becomes a+b%26c.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
