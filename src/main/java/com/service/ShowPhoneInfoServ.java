/*
 * Extends mya and passes the context to PhoneDao.ShowAllPhoneInfo, returning the list of string
 * maps it builds to the caller.
 */
package com.service;

import android.content.Context;

import com.dao.PhoneDao;
import com.galvilor.mya;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowPhoneInfoServ extends mya{
	PhoneDao phoneDao = new PhoneDao();
	
	public ArrayList<HashMap<String,String>> showPhoneInfo(Context context){
		return phoneDao.ShowAllPhoneInfo(context);
	}

}
