package com.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class MyNet {
	/**
	 * @return the type of the net,for example, w for wifi, g for other,n for null
	 */
	public static String connectType(Context con) {
		// Wi-Fi is checked before mobile, so "w" wins when both are connected; anything else,
		// including connecting states and a device without a mobile radio, gives "n".
		ConnectivityManager connec = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			return "w";
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
			return "g";
		} else {
			return "n";
		}

	}

	public static void ml(Context con) {
		mymsg.ml(con, "没有无线网络(wifi)或数据网络(2g,3g,4g,gprs,edge,hspa,hspa+,lte)可用，请打开后再试。");
	}

	/**
	 * Returns true only when there is no connection, after showing the message; callers stop on
	 * true.
	 */
	public static Boolean tipIfDoNotHaveNet(Context con) {
		Boolean result = false;
		if (MyNet.connectType(con).equals("n")) {
			ml(con);
			result = true;
		}
		return result;
	}

	/**
	 * True for "w" or "g", the only non-"n" results of connectType.
	 */
	public static Boolean haveNet(Context con) {
		Boolean have = false;
		String type = MyNet.connectType(con);
		if (type.equals("w") || type.equals("g")) {
			have = true;
		}
		return have;
	}

	/**
	 * obj must be a String. It comes back unchanged only when its "ind" tag is "ok". Otherwise it
	 * is "" and a message is shown: the "infor" tag for "error", the fixed online-hours text for
	 * any other value.
	 */
	public static String dealR(Context con, Object obj) {
		String r = "";
		r = (String) obj;
		String infor = null;
		String ind = mystring.getInTag(r, "ind");
		if (!ind.equals("ok")) {
			if (ind.equals("error")) {
				infor = mystring.getInTag(r, "infor");
				r = "";
				mymsg.ml(con, infor);
			} else {
				r = "";
				mymsg.ml(con, "早8点到晚10点为在线时间！");
			}
		}
		return r;
	}
   public static String getMac(Activity activity){
	    // Looked up through the application context rather than the activity.
	    WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE); 
	     WifiInfo info = wifi.getConnectionInfo(); 
	     return info.getMacAddress(); 
   }
}
