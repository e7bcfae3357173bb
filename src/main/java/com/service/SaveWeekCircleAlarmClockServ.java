/*
 * Saves a weekly repeating alarm, then schedules or cancels it. PhoneDao writes the form,
 * including the seven day checkboxes, and returns the phone id that keys the mssendtime row and
 * the MyAM alarm. With cb ticked, MyTime.calcWeekCircle receives c, the start, alarm and stop
 * times, and the cb1 to cb7 flags as strings from mystring.cb2v.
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

public class SaveWeekCircleAlarmClockServ {
	PhoneDao phoneDao = new PhoneDao();
	MssendtimeDao mssendtimeDao = new MssendtimeDao();
	String phoneid=null;
	
	/**
	 * cb is the enable switch, while cb1 to cb7 only feed the day flags. The circletype spinner
	 * goes to PhoneDao but not to the calculation.
	 */
	public boolean saveWeekCircleAlarmClock(Context context,DatePicker dpAlarmClockStart,TimePicker tpAlarmClockStart,DatePicker dpAlarmClockStop,TimePicker tpAlarmClockStop,DatePicker dpAlarmClock,TimePicker tpAlarmClock,CheckBox cb1,CheckBox cb2,CheckBox cb3,CheckBox cb4,CheckBox cb5,CheckBox cb6,CheckBox cb7,CheckBox cb,Spinner circletype){
		phoneid=phoneDao.saveWeekCircleAlarmClock(context, dpAlarmClockStart, tpAlarmClockStart, dpAlarmClock, tpAlarmClock, dpAlarmClockStop, tpAlarmClockStop, cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb, circletype);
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
			if (mystring.jugdeReturn(context, MyTime.calcWeekCircle(c, AlarmClockStart, AlarmClock, AlarmClockStop,mystring.cb2v(cb1),mystring.cb2v(cb2),mystring.cb2v(cb3),mystring.cb2v(cb4),mystring.cb2v(cb5),mystring.cb2v(cb6),mystring.cb2v(cb7)))) return false;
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
