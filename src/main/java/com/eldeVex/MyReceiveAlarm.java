package com.eldeVex;

import android.content.Context;
import android.content.Intent;

import com.dao.MssendtimeDao;
import com.galvilor.MyBroadcastReceiver;
import com.pojo.Ms;
import com.service.CalcNewAlarmClockTimeServ;
import com.service.CalcNewSendTimeServ;
import com.service.CalcSendTimeWhenBootServ;
import com.util.MyAM;
import com.util.MyTable;
import com.util.MyTime;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Handles the shared "android.alarm.action" alarm. Every mssendtime row due in the current minute
 * is either rung as an alarm clock or sent as an SMS (up to five a minute), then deleted and
 * rescheduled.
 */
public class MyReceiveAlarm extends MyBroadcastReceiver {
	MssendtimeDao mssendtimeDao;
	CalcNewSendTimeServ calcNewSendTimeServ;
	CalcNewAlarmClockTimeServ calcNewAlarmClockTimeServ;
	Ms myMs;
	ArrayList<HashMap<String, String>> al_times=new ArrayList<HashMap<String,String>>();

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("android.alarm.action".equals(intent.getAction())) {
			myMs=new Ms();
			calcNewSendTimeServ=new CalcNewSendTimeServ();
			mssendtimeDao=new MssendtimeDao();
			calcNewAlarmClockTimeServ=new CalcNewAlarmClockTimeServ();
			// c matches rows by year, month, day, hour and minute. cNew is one minute later and is
			// the base handed to the rescheduling services, e.g. a firing at 08:30 reschedules
			// from 08:31.
			Calendar c=MyTime.cSecondZero();
			Calendar cNew=MyTime.cSecondZero();
			cNew.add(Calendar.MINUTE, 1);
			ArrayList<HashMap<String, String>> al = MyTable.s(context, "mssendtime",
					new String[] { "mssendtimeid", "name",
							"phone","ms","phoneid","alarmtype"},
					"mssendy=? and mssendm=? and mssendd=? and mssendh=? and mssendmi=? ", new String[] { mystring.int2String(MyTime.y(c)), mystring.int2String(MyTime.m(c)),
							mystring.int2String(MyTime.d(c)), mystring.int2String(MyTime.h(c)),
							mystring.int2String(MyTime.mi(c)) }, "mssendtimeid","name",
									"phone","ms","phoneid","alarmtype");
			for(int i=0;i<al.size();i++){
				if(al.get(i).get("alarmtype").equals("alarmclock")){
					
					//闹铃
					openS(context, MyService.class);
					open(context, AlarmClockMusicPlayA.class);
					MyTable.d(context, "mssendtime", "mssendtimeid=?", new String[]{al.get(i).get("mssendtimeid")});
					// The row's phoneid is passed as the alarm id, so only the alarm under that id
					// is cancelled.
					MyAM.cancel(context, "android.alarm.action", mystring.string2Int(al.get(i).get("phoneid")));
					mymsg.m(context, mystring.calendar2String(cNew));
					calcNewAlarmClockTimeServ.calcNewAlarmClockTime(context, al.get(i).get("mssendtimeid"), cNew, al.get(i).get("phoneid"));		
				}else if(al.get(i).get("alarmtype").equals("ms")){
					
					//短信
					mymsg.m(context, "i am in");
					// mstimes keeps one counter row per minute, limiting how many SMS rows are
					// sent in that minute. It is read before the SMS goes out.
					al_times = MyTable.s(context, "mstimes",
							new String[] { "times" },
							"y=? and m=? and d=? and h=? and mi=? ",
							new String[] { mystring.int2String(MyTime.y(c)),
									mystring.int2String(MyTime.m(c)),
									mystring.int2String(MyTime.d(c)),
									mystring.int2String(MyTime.h(c)),
									mystring.int2String(MyTime.mi(c)) },
							"times");
					// The first send in this minute creates the counter with "1".
					if(al_times.size()==0){
						MyTable.i(context, "mstimes", 
								"y",mystring.int2String(MyTime.y(c)),
								"m",mystring.int2String(MyTime.m(c)),
								"d",mystring.int2String(MyTime.d(c)),
								"h",mystring.int2String(MyTime.h(c)),
								"mi",mystring.int2String(MyTime.mi(c)),
								"times","1");	
					}else{
						// The count is compared as text. Once it reads "5", ms_error is set and
						// this row goes unsent; it is still rescheduled, and the later rows of al
						// are handled as usual.
						if(al_times.get(0).get("times").equals("5")){
							mysp.set(context, "ms_error", "1");
							MyTable.d(context, "mssendtime", "mssendtimeid=?", new String[]{al.get(i).get("mssendtimeid")});
							calcNewSendTimeServ.calcNewSendTime(context, al.get(i).get("mssendtimeid"), cNew, al.get(i).get("phoneid"));
							continue;
						}else{
							MyTable.u(context, "mstimes", 
									"y=? and m=? and d=? and h=? and mi=? ",
									new String[] { mystring.int2String(MyTime.y(c)),
											mystring.int2String(MyTime.m(c)),
											mystring.int2String(MyTime.d(c)),
											mystring.int2String(MyTime.h(c)),
											mystring.int2String(MyTime.mi(c)) },
									"times", mystring.add(al_times.get(0).get("times"), 1));
						}
					}
					myMs.send(al.get(i).get("phone"), al.get(i).get("ms"));
					mymsg.m(context, "向"+al.get(i).get("name")+al.get(i).get("phone")+"发送短信",
							al.get(i).get("ms"),"成功",mystring.calendar2String(c));
					MyTable.d(context, "mssendtime", "mssendtimeid=?", new String[]{al.get(i).get("mssendtimeid")});
					
					MyAM.cancel(context, "android.alarm.action", mystring.string2Int(al.get(i).get("phoneid")));
					calcNewSendTimeServ.calcNewSendTime(context, al.get(i).get("mssendtimeid"), cNew, al.get(i).get("phoneid"));
				}
			}

			
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			new CalcSendTimeWhenBootServ().calcSendTimeWhenBoot(context);
		}
	}
}
