/*
 * Rebuilds every schedule after a device restart. It clears the mssendtime table, selects enabled
 * phone rows whose ind is 信定发 or 闹钟, and for each one recomputes the next time with
 * MyTime.calcWhenBoot from one minute after now. Rows whose result jugdeReturn flags are skipped;
 * the rest are registered through MyAM.set and saved back as alarm-clock or send-time records
 * according to ind.
 */
package com.service;

import android.content.Context;

import com.dao.MssendtimeDao;
import com.dao.PhoneDao;
import com.util.MyAM;
import com.util.MyTable;
import com.util.MyTime;
import com.util.mymsg;
import com.util.mystring;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * @param 系统启动后重新计算并设置发送时间
 */
public class CalcSendTimeWhenBootServ
{


	PhoneDao phoneDao = new PhoneDao();
	MssendtimeDao mssendtimeDao = new MssendtimeDao();
	/**
	 * Overwritten on every loop pass, so after the call it holds the last row's id.
	 */
	String phoneid=null;

	public boolean calcSendTimeWhenBoot(Context context)
	{
		Calendar cSend;
		
		 Calendar now = MyTime.cSecondZero(); 
		 // Every row is computed against this same now, one minute past the current time, not
		 // against the time at which its turn in the loop comes.
		 now.add(Calendar.MINUTE, 1); //先给now设置当前时间+1分钟

		// 重启时将mssendtime表中原有的记录全部删除
		MyTable.d(context, "mssendtime",null,null);
		//开机重新设置应用程序
		ArrayList<HashMap<String, String>> al = MyTable.s(context, "phone", new String[]{"phoneid", "ind"}, "ind in (?,?) and enable='1'", new String[] { "信定发", "闹钟" }, "phoneid", "ind");
		
		for(int i=0; i<al.size(); i++){
			phoneid=al.get(i).get("phoneid");
		HashMap<String, String>  tempMap=new HashMap<String, String>();
		tempMap=PhoneDao.sMsSendInfo(context, phoneid);

		// 根据设定的日期和时间来给相关Calendar对象赋值
		cSend = MyTime.cSecondZero();
		Calendar msstartCal = MyTime.cSecondZero();
		Calendar msstopCal = MyTime.cSecondZero();
		Calendar mssendCal = MyTime.cSecondZero();

		MyTime.set(msstartCal,tempMap.get("msstarty"), tempMap.get("msstartm"), tempMap.get("msstartd"), tempMap.get("msstarth"), tempMap.get("msstartmi"), "0");
		MyTime.set(msstopCal, tempMap.get("msstopy"), tempMap.get("msstopm"), tempMap.get("msstopd"), tempMap.get("msstoph"), tempMap.get("msstopmi"), "0");
		MyTime.set(mssendCal, tempMap.get("mssendy"), tempMap.get("mssendm"), tempMap.get("mssendd"), tempMap.get("mssendh"), tempMap.get("mssendmi"), "0");
		String circletype = tempMap.get("circletype").toString();
		String xq1 = tempMap.get("xq1");
		String xq2 = tempMap.get("xq2");
		String xq3 = tempMap.get("xq3");
		String xq4 = tempMap.get("xq4");
		String xq5 = tempMap.get("xq5");
		String xq6 = tempMap.get("xq6");
		String xq7 = tempMap.get("xq7");

		// The test is the reverse of the single-record services: here a true jugdeReturn means
		// skip, and the loop goes on with the next row.
		if (mystring.jugdeReturn(context, MyTime.calcWhenBoot(context, cSend, msstartCal, msstopCal, mssendCal, circletype, xq1, xq2, xq3, xq4, xq5, xq6, xq7, now)))
		{//计算失败时跳过这一条，继续下一条
			continue;
		}
			mymsg.ml(context, "~~~~~~~!!!!!!!!!!!!!Intent.ACTION_BOOT_COMPLETED!!!!!!!!!");
			mymsg.m(context, "下次触发时间为");
			mymsg.ml(context, mystring.calendar2String(cSend));
			MyAM.set(context, "android.alarm.action", mystring.string2Int(phoneid).intValue(), cSend);
			// Rows marked 闹钟 save only the time; all other rows, here 信定发, also save the name,
			// phone and message.
			if (al.get(i).get("ind").equals("闹钟")) {
				mssendtimeDao.saveAlarmClockTime(context, phoneid, mystring.int2String(MyTime.y(cSend)), mystring.int2String(MyTime.m(cSend)),
						mystring.int2String(MyTime.d(cSend)), mystring.int2String(MyTime.h(cSend)), mystring.int2String(MyTime.mi(cSend)));
			} else
			mssendtimeDao.saveSendTime( context,  phoneid.toString(),
					 tempMap.get("name"),  tempMap.get("phone").toString(),  tempMap.get("ms"),  "0", 
					 mystring.int2String(MyTime.y(cSend)),  mystring.int2String(MyTime.m(cSend)),  mystring.int2String(MyTime.d(cSend)),  mystring.int2String(MyTime.h(cSend)),  mystring.int2String(MyTime.mi(cSend)));
		
		}
		// Returns true even when the list is empty or every row was skipped.
		return true;
	}
	
	
}
