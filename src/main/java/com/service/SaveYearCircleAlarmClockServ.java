/*
 * Saves a yearly repeating alarm, then schedules or cancels it. PhoneDao stores the pickers and
 * returns the phone id, which keys the mssendtime row and the MyAM alarm. With the enable checkbox
 * ticked, MyTime.calcYearCircle derives the trigger in c from the start, alarm and stop times. c's
 * year to minute are then stored as strings.
 */
package com.service;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.dao.MssendtimeDao;
import com.dao.PhoneDao;
import com.util.MyAM;
import com.util.MyTime;
import com.util.mymsg;
import com.util.mystring;

import java.util.Calendar;

public class SaveYearCircleAlarmClockServ {
	PhoneDao phoneDao = new PhoneDao();
	MssendtimeDao mssendtimeDao = new MssendtimeDao();
	String phoneid=null;
	
	public boolean saveYearCircleAlarmClock(Context context,DatePicker dpAlarmClockStart,TimePicker tpAlarmClockStart,DatePicker dpAlarmClockStop,TimePicker tpAlarmClockStop,DatePicker dpAlarmClock,TimePicker tpAlarmClock,CheckBox cb,Spinner circletype){
		phoneid=phoneDao.saveYearCircleAlarmClock(context, dpAlarmClockStart, tpAlarmClockStart, dpAlarmClock, tpAlarmClock, dpAlarmClockStop, tpAlarmClockStop, cb, circletype);
		mymsg.m(context, "保存成功");
		Calendar c = MyTime.cSecondZero();
		
		if (mystring.cb2v(cb).equals("1")) {
			Calendar AlarmClock = MyTime.cSecondZero();
			Calendar AlarmClockStart = MyTime.cSecondZero();
			Calendar AlarmClockStop = MyTime.cSecondZero();
			
			MyTime.set(AlarmClock, dpAlarmClock, tpAlarmClock);
			MyTime.set(AlarmClockStart, dpAlarmClockStart, tpAlarmClockStart);
			MyTime.set(AlarmClockStop, dpAlarmClockStop, tpAlarmClockStop);
			
//			//-------------逻辑开始-------------
			if (mystring.jugdeReturn(context, MyTime.calcYearCircle(c, AlarmClockStart, AlarmClock, AlarmClockStop))) return false;
//			//-------------逻辑结束-------------
			
			//删除原有定时
			mssendtimeDao.d(context, "phoneid=?", new String[]{phoneid});
			//保存数据库
			mssendtimeDao.saveAlarmClockTime(context, phoneid, mystring.int2String(MyTime.y(c)), mystring.int2String(MyTime.m(c)), mystring.int2String(MyTime.d(c)), mystring.int2String(MyTime.h(c)), mystring.int2String(MyTime.mi(c)));
			MyAM.set(context, "android.alarm.action",phoneid, c);
		}else{
			// The cancel uses the same action string and id as the set call above, so it targets
			// the alarm that a ticked save created.
			MyAM.cancel(context,"android.alarm.action", phoneid);
		}
		return true;
	}

}
