/*
 * Works out and registers the next SMS send time for one record, by the same path as the
 * alarm-clock service. It loads the send settings for phoneid, builds start, stop and send
 * Calendars, and asks MyTime.calcAfterAm for the next time, which it then reads from cSend. On a
 * false jugdeReturn it registers the time with MyAM.set, saves it through saveSendTime with the
 * record's name, phone and message, and returns true; otherwise it returns false and stores
 * nothing.
 */
package com.service;

import android.content.Context;

import com.dao.MssendtimeDao;
import com.dao.PhoneDao;
import com.util.MyAM;
import com.util.MyTime;
import com.util.mymsg;
import com.util.mystring;

import java.util.Calendar;
import java.util.HashMap;

/**
 * @param 计算下一次短信发送时间
 */
public class CalcNewSendTimeServ
{

	PhoneDao phoneDao = new PhoneDao();
	MssendtimeDao mssendtimeDao = new MssendtimeDao();
	/**
	 * Replaced on every call, so it holds only the last record loaded.
	 */
	HashMap<String, String> msMap = new HashMap<String, String>();

	public boolean calcNewSendTime(Context context, String mssendtimeid, Calendar now, String phoneid)
	{
		boolean prepare = false;
		Calendar cSend;
		msMap = PhoneDao.sMsSendInfo(context, phoneid);

		// 根据设定的日期和时间来给相关Calendar对象赋值
		cSend = MyTime.cSecondZero();
		Calendar msstartCal = MyTime.cSecondZero();
		Calendar msstopCal = MyTime.cSecondZero();
		Calendar mssendCal = MyTime.cSecondZero();

		// 设置开始时间，结束时间，发送时间
		MyTime.set(msstartCal,msMap.get("msstarty"), msMap.get("msstartm"), msMap.get("msstartd"), msMap.get("msstarth"), msMap.get("msstartmi"), "0");
		MyTime.set(msstopCal, msMap.get("msstopy"), msMap.get("msstopm"), msMap.get("msstopd"), msMap.get("msstoph"), msMap.get("msstopmi"), "0");
		MyTime.set(mssendCal, msMap.get("mssendy"), msMap.get("mssendm"), msMap.get("mssendd"), msMap.get("mssendh"), msMap.get("mssendmi"), "0");
		String circletype = msMap.get("circletype").toString();
		String xq1 = msMap.get("xq1");
		String xq2 = msMap.get("xq2");
		String xq3 = msMap.get("xq3");
		String xq4 = msMap.get("xq4");
		String xq5 = msMap.get("xq5");
		String xq6 = msMap.get("xq6");
		String xq7 = msMap.get("xq7");

		// A false jugdeReturn is the only path that schedules and saves anything.
		if (!mystring.jugdeReturn(context, MyTime.calcAfterAm(context, cSend, msstartCal, msstopCal, mssendCal, circletype, xq1, xq2, xq3, xq4, xq5, xq6, xq7, now)))
		{//计算出下一次时间后，设置闹钟并保存
			prepare=true;
			
			mymsg.m(context, "下次短信发送时间为");
			mymsg.ml(context, mystring.calendar2String(cSend));
			//根据计算出的时间，进行闹铃
			MyAM.set(context, "android.alarm.action", mystring.string2Int(phoneid).intValue(), cSend);
			// The send record is rebuilt from the loaded map, so phone must be present or toString
			// throws.
			mssendtimeDao.saveSendTime( context,  phoneid.toString(),
					 msMap.get("name"),  msMap.get("phone").toString(),  msMap.get("ms"),  "0", 
					 mystring.int2String(MyTime.y(cSend)),  mystring.int2String(MyTime.m(cSend)),  mystring.int2String(MyTime.d(cSend)),  mystring.int2String(MyTime.h(cSend)),  mystring.int2String(MyTime.mi(cSend)));
		}
		return prepare;
	}
	
	
}
