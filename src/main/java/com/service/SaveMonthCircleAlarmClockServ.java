/*
 * Saves a monthly repeating alarm, then schedules or cancels it. PhoneDao writes the form first
 * and returns the phone id. That id then keys both the mssendtime row and the MyAM alarm. With the
 * enable checkbox ticked, MyTime.calcMonthCircle works out the next trigger into c from the start,
 * alarm and stop pickers. Otherwise any alarm for that id is cancelled.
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

public class SaveMonthCircleAlarmClockServ {
	PhoneDao phoneDao = new PhoneDao();
	MssendtimeDao mssendtimeDao = new MssendtimeDao();
	/**
	 * Each save call sets this and then uses it as the key for the stored row and the alarm, so
	 * later calls on the same instance replace it.
	 */
	String phoneid=null;
	
	public boolean saveMonthCircleAlarmClock(Context context,DatePicker dpAlarmClockStart,TimePicker tpAlarmClockStart,DatePicker dpAlarmClockStop,TimePicker tpAlarmClockStop,DatePicker dpAlarmClock,TimePicker tpAlarmClock,CheckBox cb,Spinner circletype){
		phoneid=phoneDao.saveMonthCircleAlarmClock(context, dpAlarmClockStart, tpAlarmClockStart, dpAlarmClock, tpAlarmClock, dpAlarmClockStop, tpAlarmClockStop,cb,circletype);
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
			if (mystring.jugdeReturn(context, MyTime.calcMonthCircle(c, AlarmClockStart, AlarmClock, AlarmClockStop))) return false;
//			//-------------逻辑结束-------------
			
			//删除原有定时
			mssendtimeDao.d(context, "phoneid=?", new String[]{phoneid});
//			//保存数据库
			mssendtimeDao.saveAlarmClockTime(context, phoneid, mystring.int2String(MyTime.y(c)), mystring.int2String(MyTime.m(c)), mystring.int2String(MyTime.d(c)), mystring.int2String(MyTime.h(c)), mystring.int2String(MyTime.mi(c)));
			MyAM.set(context, "android.alarm.action",phoneid, c);
		}else{
			MyAM.cancel(context,"android.alarm.action", phoneid);
		}
		return true;
	}

}
