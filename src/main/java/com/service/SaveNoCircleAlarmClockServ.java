/*
 * Saves a one-time alarm. PhoneDao stores it and returns the phone id, which keys both the
 * mssendtime row and the alarm scheduled through MyAM. With the checkbox ticked,
 * MyTime.calcNoCircle checks the picked time against c. Otherwise any alarm for the id is
 * cancelled.
 */
package com.service;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.dao.MssendtimeDao;
import com.dao.PhoneDao;
import com.util.MyAM;
import com.util.MyTime;
import com.util.mymsg;
import com.util.mystring;

import java.util.Calendar;

public class SaveNoCircleAlarmClockServ{
	PhoneDao phoneDao = new PhoneDao();
	MssendtimeDao mssendtimeDao = new MssendtimeDao();
	String phoneid=null;
	
	public boolean saveNoCircleAlarmClock(Context context,DatePicker dpAlarmClock,TimePicker tpAlarmClock,CheckBox cb){
		phoneid=phoneDao.saveNoCircleAlarmClock(context, dpAlarmClock, tpAlarmClock,cb);
		mymsg.m(context, "保存成功");
		Calendar c = MyTime.cSecondZero();
		
		if (mystring.cb2v(cb).equals("1")) {
			Calendar AlarmClock = MyTime.cSecondZero();
			
			MyTime.set(AlarmClock, dpAlarmClock, tpAlarmClock);
			
//			//-------------逻辑开始-------------
			if (mystring.jugdeReturn(context, MyTime.calcNoCircle(c, AlarmClock))) return false;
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
