/*
 * Extends mya and hands the context to MssendtimeDao.showAllTimerInfo, returning the list of
 * string maps it builds for the caller.
 */
package com.service;

import android.content.Context;

import com.dao.MssendtimeDao;
import com.galvilor.mya;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowTimerInfoServ extends mya{
	MssendtimeDao mssendtimeDao = new MssendtimeDao();
	
	public ArrayList<HashMap<String, String>> showTimerInfo(Context context){
		return mssendtimeDao.showAllTimerInfo(context);
	}

}
