/*
 * Saves a scheduled message send and then arms or cancels its alarm. PhoneDao stores the form
 * first. The phone id comes from the tvphoneid text view and is parsed to an int for MyAM, not
 * returned by the DAO. The mssendtime row is replaced whether or not cb8 is ticked.
 */
package com.service;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dao.MssendtimeDao;
import com.dao.PhoneDao;
import com.util.MyAM;
import com.util.MyTime;
import com.util.mymsg;
import com.util.mystring;

import java.util.Calendar;

public class SaveSendTimeServ {
	PhoneDao phoneDao;
	MssendtimeDao mssendtimeDao;
	
	/**
	 * cb1 to cb7 go to MyTime.calc as seven day flags, and the text of circletype's selected item
	 * picks the repeat kind. cb8 alone decides whether an alarm is set.
	 */
	public boolean saveSendTimeServ(Context context,DatePicker dpStart,TimePicker tpStart,DatePicker dpStop,TimePicker tpStop,DatePicker dpSend,TimePicker tpSend,CheckBox cb1,CheckBox cb2,CheckBox cb3,CheckBox cb4,CheckBox cb5,CheckBox cb6,CheckBox cb7,CheckBox cb8,Spinner circletype,TextView tvphoneid,TextView tvphone,TextView tvname,TextView tvms) {		
		phoneDao=new PhoneDao();
		mssendtimeDao=new MssendtimeDao();
		phoneDao.saveSendMsTime(context, tvphoneid, dpStart, tpStart, dpStop, tpStop, dpSend, tpSend, cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, circletype);
		mymsg.m(context, "保存成功");
		Calendar c = MyTime.cSecondZero();
		if (mystring.cb2v(cb8).equals("1")) {
			Calendar start = MyTime.cSecondZero();
			Calendar stop = MyTime.cSecondZero();
			Calendar send = MyTime.cSecondZero();
			
			MyTime.set(start, dpStart, tpStart);
			MyTime.set(stop, dpStop, tpStop);
			MyTime.set(send, dpSend, tpSend);
			
//			//-------------逻辑开始-------------
			if (mystring.jugdeReturn(context, MyTime.calc(context, c, start, stop, send, circletype.getSelectedItem().toString(), mystring.cb2v(cb1), mystring.cb2v(cb2), mystring.cb2v(cb3), mystring.cb2v(cb4), mystring.cb2v(cb5), mystring.cb2v(cb6), mystring.cb2v(cb7)))) return false;
			mymsg.m(context, "下次短信发送时间为");
			mymsg.ml(context, mystring.calendar2String(c));
//			//-------------逻辑结束-------------
			MyAM.set(context, "android.alarm.action", mystring.string2Int(tvphoneid.getText().toString()).intValue(), c);
		}else{
			MyAM.cancel(context,"android.alarm.action", mystring.string2Int(tvphoneid.getText().toString()).intValue());
		}
		//删除原有定时
		mssendtimeDao.d(context, "phoneid=?", new String[]{mystring.tv2v(tvphoneid)});
		//保存数据库
		mssendtimeDao.saveSendTime(context,tvphoneid.getText().toString(), tvname.getText().toString(), tvphone.getText().toString(), tvms.getText().toString(), "0", mystring.int2String(MyTime.y(c)), mystring.int2String(MyTime.m(c)),mystring.int2String(MyTime.d(c)), mystring.int2String(MyTime.h(c)), mystring.int2String(MyTime.mi(c)));
		return true;
	}

}
