/*
 * Asks the server for the latest version code, naming the user by the phone number kept in mysp
 * preferences.
 */
package com.service;

import android.content.Context;

import com.util.MyWeb;
import com.util.mysp;

import java.net.URLEncoder;

public class PhoneInforServ {
	
    public static String getLatestVersionCode(Context context) {
    	return MyWeb.host2String(context,"get_latest_version_code.php?user="+URLEncoder.encode(mysp.get(context, "phonenumber")));
	}
}
