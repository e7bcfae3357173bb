/*
 * Static helpers over java.util.Calendar that read the clock, fill a Calendar from numbers,
 * strings or Android pickers, compare two Calendars field by field, and compute a schedule's next
 * trigger time. The calc, calcAfterAm and calcWhenBoot entry points pick a per-mode calculator
 * from the circle string. Each calculator writes the computed time into the caller's newSend
 * Calendar and returns "O" or a message text. calc measures against the current minute; the other
 * two take the reference time newNow from the caller. All calculators decide with earlyer and
 * between, which read year through second only, and weekly mode uses seven "0"/"1" flags, the
 * first for Calendar.SUNDAY.
 */
package com.util;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Holds no state: every method is static and either reads a fresh Calendar.getInstance() or works
 * on Calendars passed in, mutating them in place where a setter or calculator is called.
 */
public class MyTime {
	
/**
 * Returns a new Calendar at the current moment; each no-argument getter below calls it on its own,
 * so two such getters called in turn can straddle a minute or day boundary.
 */
public static Calendar c(){
	return Calendar.getInstance();
}
	
/**
 * Month comes from m(), which adds 1, so it reads 1 to 12, and no field is zero-padded; year and
 * day come from a different Calendar instance than the month, so at a month change they may
 * describe different instants.
 */
public static String yyMmDd(){
	Calendar c = Calendar.getInstance();
	return c.get(Calendar.YEAR) + "年" + m() + "月" + c.get(Calendar.DAY_OF_MONTH) + "日" ;
}

/**
 * Hour is 0 to 23 and nothing is zero-padded, so nine o'clock, five minutes and three seconds
 * reads 9:5:3.
 */
public static String hhMmSs(){
	Calendar c = Calendar.getInstance();
	return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);
}
/**
 * Current time cut to the whole minute by rewriting every field with second 0; milliseconds keep
 * their value, which no comparison here reads.
 */
public static  Calendar cSecondZero(){
	Calendar c = Calendar.getInstance();
	set(c, y(c), m(c), d(c), h(c), mi(c), 0);
	return c;
}

/**
 * Calendar numbers weekdays 1 for SUNDAY through 7 for SATURDAY; the weekly calculators pass this
 * value to the xq flag checks.
 */
public static int dayOfWeek(Calendar c){
	return c.get(Calendar.DAY_OF_WEEK);
}

/**
 * Every value Calendar returns for DAY_OF_WEEK has a case, so the null start value is not what
 * comes back.
 */
public static String dayOfWeek(){
	Calendar c = Calendar.getInstance();
	String xingQiString = null;
	int xingQiInt = c.get(Calendar.DAY_OF_WEEK);
	switch(xingQiInt){
	case Calendar.SUNDAY:xingQiString = "星期日";break;
	case Calendar.MONDAY:xingQiString = "星期一";break;
	case Calendar.TUESDAY:xingQiString = "星期二";break;
	case Calendar.WEDNESDAY:xingQiString = "星期三";break;
	case Calendar.THURSDAY:xingQiString = "星期四";break;
	case Calendar.FRIDAY:xingQiString = "星期五";break;
	case Calendar.SATURDAY:xingQiString = "星期六";break;
	}
	return xingQiString;
}

public static int y(Calendar c){
	return c.get(Calendar.YEAR);
}
public static int y(){
	return  c().get(Calendar.YEAR);
}
/**
 * Keeps Calendar's 0-based month so it can go straight back into set(...), whereas m() adds 1 for
 * display; mixing the two shifts a month by one.
 */
public static int m(Calendar c){
	return c.get(Calendar.MONTH); //0-11
}
public static int m(){
	return  c().get(Calendar.MONTH) + 1; 
}
/**
 * Moves c itself forward one month, carrying into the year and clamping the day to the new month's
 * length, and returns the new 0-based month, so December gives 0.
 */
public static int nextM(Calendar c){
	c.add(Calendar.MONTH, 1);
	return c.get(Calendar.MONTH);
}
/**
 * Mutates c by one day, carrying into month and year, and returns the new day of month; on a
 * month's last day it returns 1.
 */
public static int nextD(Calendar c){
	c.add(Calendar.DAY_OF_MONTH, 1);
	return c.get(Calendar.DAY_OF_MONTH);
}
public static int d(Calendar c){
	return c.get(Calendar.DAY_OF_MONTH);
}
public static int d(){
	return c().get(Calendar.DAY_OF_MONTH);
}
public static int h(Calendar c){
	return c.get(Calendar.HOUR_OF_DAY);
}
public static int h(){
	return  c().get(Calendar.HOUR_OF_DAY);
}
public static int mi(Calendar c){
	return c.get(Calendar.MINUTE);
}
public static int mi(){
	return  c().get(Calendar.MINUTE);
}
public static int s(Calendar c){
	return c.get(Calendar.SECOND);
}
public static int s(){
	return c().get(Calendar.SECOND);
}


/**
 * Copies send's year, month, day, hour and minute into calendar and zeroes the second, so the
 * result is minute-aligned like cSecondZero; the 0-based m(send) is what Calendar.set expects.
 */
public static void set(Calendar calendar, Calendar send){
	calendar.set(
			y(send), 
			m(send), 
			d(send), 
			h(send), 
			mi(send), 
			0);
}
/**
 * Each string is parsed with mystring.string2Int unless it is exactly one space, which picks a
 * default: year 2000, month 1, day 1, zero for the rest. A null string throws NullPointerException
 * at equals.
 */
public static void set(Calendar calendar, String y_, String m_, String d_, String h_, String mi_, String s_){	
	int li_y = 0, li_m = 0, li_d = 0, li_h = 0, li_mi = 0, li_s = 0;
	li_y = y_.equals(" ") ? 2000 : mystring.string2Int(y_);
	li_m = m_.equals(" ") ? 1 : mystring.string2Int(m_); // month is different, is 0-11;
	li_d = d_.equals(" ") ? 1 : mystring.string2Int(d_);
	li_h = h_.equals(" ") ? 0 : mystring.string2Int(h_);
	li_mi = mi_.equals(" ") ? 0 : mystring.string2Int(mi_);
	li_s = s_.equals(" ") ? 0 : mystring.string2Int(s_);	
	calendar.set(li_y,  li_m,  li_d,  li_h,  li_mi,  li_s);
}
/**
 * DatePicker.getMonth is 0-based like Calendar, so values pass through unshifted; the Integer hour
 * and minute from TimePicker are unboxed and seconds are zeroed.
 */
public static void set(Calendar calendar, DatePicker dp, TimePicker tp){
	calendar.set(
			dp.getYear(), 
			dp.getMonth(),
			dp.getDayOfMonth(), 
			tp.getCurrentHour(), 
			tp.getCurrentMinute(),
			0
			);
}
/**
 * With the default lenient Calendar, out-of-range values roll over, e.g. day 31 in a 30-day month
 * lands on the 1st of the next month; the monthly and yearly calculators depend on this.
 */
public static void set(
		Calendar calendar,
		int y, int m, int d, 
		int h, int mi, int s){	
	calendar.set(y,m,d,h,mi,s);
}

//calc
public static String calc(
		Context context, 
		Calendar newSend,
		Calendar start,
		Calendar stop,
		Calendar send,
		String circle,
		String xq1,String xq2,String xq3,String xq4,
		String xq5,String xq6,String xq7
		){
	// The four strings select no-repeat, weekly, monthly and yearly calculation; any other circle
	// leaves newSend untouched and returns "O".
	String result = "O";
	if (circle.equals("不循环"))	{
		result = MyTime.calcNoCircle(newSend, send); 
	}
	else if (circle.equals("周循环")){
		result = MyTime.calcWeekCircle(newSend, start, send, stop, xq1, xq2, xq3, xq4, xq5, xq6, xq7); 
	}
	else if (circle.equals("月循环")) {
		result = MyTime.calcMonthCircle(newSend, start, send, stop); 
	}
	else if (circle.equals("年循环")) {
		result = MyTime.calcYearCircle(newSend, start, send, stop); 
	}
	return result;
}

/**
 * send is accepted unless it is strictly before the current minute, compared down to the second,
 * so a send equal to now passes; on failure newSend is untouched and the message quotes both
 * times.
 */
public static String calcNoCircle(Calendar newSend, Calendar send){
	Calendar now = MyTime.cSecondZero();
	String result = "O";
	if(MyTime.earlyer(send, now)) {
		result = "时间设置有误，触发时间" + mystring.zkh(mystring.calendar2String(send)) + "早于现在时间" + mystring.zkh(mystring.calendar2String(now));
	}
	else{
		MyTime.set(newSend, send);
	}
	return result;
}

/**
 * Anchors newSend on a base date at send's hour and minute, then moves it forward to the next
 * chosen weekday when needed. The base date is today when now lies within start to stop, or
 * start's date when now is still before start.
 */
public static String calcWeekCircle(
		Calendar newSend, 
		Calendar start, 
		Calendar send,
		Calendar stop, 
		String xq1,String xq2,String xq3,String xq4,
		String xq5,String xq6,String xq7
		){
	String result = "O";
	// earlyer(stop, start) is true only when stop is strictly before start, so equal start and
	// stop pass this check.
	if (MyTime.earlyer(stop, start )) { 
		result = "时间设置有误，开始时间" + mystring.zkh(mystring.calendar2String(start)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else if (MyTime.earlyer(stop , MyTime.cSecondZero()) ) { 
		result = "时间设置有误，现在时间" + mystring.zkh(mystring.calendar2String(MyTime.cSecondZero())) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 	
	}
	else {
		if (!MyTime.checkCbChoosed(xq1, xq2, xq3, xq4, xq5, xq6, xq7)) {
			result = "在周循环中没有选中星期";
		}else{
			boolean todayisDayOfWeek;
			int dayToNextDayOfWeekChoosed; 
			Calendar now = MyTime.cSecondZero();
			// between is inclusive at both ends, so now equal to start or to stop counts as inside
			// the range.
			if(MyTime.between(start, now, stop)) { 
				int today = MyTime.dayOfWeek(now);
				// Date from now, time of day from send; m(now) is 0-based, matching set.
				MyTime.set(newSend, MyTime.y(now), MyTime.m(now), MyTime.d(now), MyTime.h(send), MyTime.mi(send), 0);
				todayisDayOfWeek = MyTime.judgeTodayisDayOfWeek(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
				// Today is chosen but its time has already passed: jump to the next chosen
				// weekday, which is 7 days on when today is the only one chosen. A send time equal
				// to now stays on today.
				if (todayisDayOfWeek){ 
					if(MyTime.earlyer(newSend, now)){
						dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
						newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
						}
				}else{
					// Today not chosen: e.g. today Wednesday (4) with only flag 2 set, the walk
					// reaches Monday and the jump is 7 - 4 + 2 = 5 days.
					dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
					newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
				}				
			}
			else {
				// now after stop was rejected above, so outside the range here means now is before
				// start; start's date and weekday take today's place and the time is compared with
				// start instead of now.
				if (MyTime.earlyer(now, start)) { 
					int today = MyTime.dayOfWeek(start);
					MyTime.set(newSend, MyTime.y(start), MyTime.m(start), MyTime.d(start), MyTime.h(send), MyTime.mi(send), 0);
					todayisDayOfWeek = MyTime.judgeTodayisDayOfWeek(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
					if (todayisDayOfWeek){
						if(MyTime.earlyer(newSend, start)) {
							dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
							newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
						}
					}else{
						dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
						newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
					}
				}
			} 
		// The jump can pass stop, e.g. a one-day range on an unchosen weekday; newSend keeps that
		// out-of-range value and the message quotes it.
		if(!MyTime.between(start, newSend, stop)){
			result = "您设定的时间" + mystring.zkh(mystring.calendar2String(newSend)) + "不可能触发";
		}
	}		
}
	return result;
}

/**
 * Day, hour and minute come from send; year and month come from now when inside start to stop, or
 * from start when now is before start.
 */
public static String calcMonthCircle(
		Calendar newSend, 
		Calendar start, 
		Calendar send,
		Calendar stop
		){
	String result = "O";
	// now is read once, so every check and message in this method see the same minute.
	Calendar now = MyTime.cSecondZero();
	if (MyTime.earlyer(stop, start)) { //start-stop
		result = "时间设置有误，开始时间" + mystring.zkh(mystring.calendar2String(start)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else if ( MyTime.earlyer(stop, now) ) { 
		result = "时间设置有误，现在时间" + mystring.zkh(mystring.calendar2String(now)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else { 
		if(MyTime.between(start, now, stop)) { 
			MyTime.set(newSend, MyTime.y(now), MyTime.m(now), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
		}
		else if (MyTime.earlyer(now, start)) { 
			MyTime.set(newSend, MyTime.y(start), MyTime.m(start), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
		}
	// A date already passed moves one month on; one in start's later month has not passed.
	if (MyTime.earlyer(newSend, now)) {
		// add clamps rather than rolls, so a day 31 moved into a 30-day month becomes the 30th.
		newSend.add(Calendar.MONTH, 1);
		}
	// Only one month step is taken, so a result past stop is reported as never triggering instead
	// of being searched further.
	if(!MyTime.between(start, newSend, stop)){
		result = "您设定的时间" + mystring.zkh(mystring.calendar2String(newSend)) + "不可能触发";
	}
	}
	return result;
}

/**
 * Same shape as the monthly case, but month and day both come from send and only the year follows
 * now or start. A leap-day send set on a common year rolls into March through lenient set, while
 * the one-year add clamps it to the end of February.
 */
public static String calcYearCircle(
		Calendar newSend, 
		Calendar start, 
		Calendar send,
		Calendar stop
		){
	String result = "O";
	Calendar now = MyTime.cSecondZero();
	if (MyTime.earlyer(stop, start)){ //start-stop
		result = "时间设置有误，开始时间" + mystring.zkh(mystring.calendar2String(start)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}	
	else if (MyTime.earlyer(stop, now))  {
		result = "时间设置有误，现在时间" + mystring.zkh(mystring.calendar2String(now)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else { 
		if (MyTime.between(start, now, stop)){
			MyTime.set(newSend, MyTime.y(now), MyTime.m(send), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
		}
		else if (MyTime.earlyer(now, start)) { 
			MyTime.set(newSend, MyTime.y(start), MyTime.m(send), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
		}	
	// A date already passed moves one year on; one in start's later year has not passed.
	if (MyTime.earlyer(newSend, now)) {//newsend.before(today)
		newSend.add(Calendar.YEAR, 1);
	}
	// A single one-year step past stop ends the search with the message below.
	if(!MyTime.between(start, newSend, stop))	{
		result = "您设定的时间" + mystring.zkh(mystring.calendar2String(newSend)) + "不可能触发";
		}
	}
	return result;
}

/**
 * Variant of calc measured from the caller's newNow instead of the clock; no-repeat mode returns a
 * fixed message without touching newSend, and an unknown circle returns "O".
 */
public static String calcAfterAm(
		Context context, 
		Calendar newSend,
		Calendar start,
		Calendar stop,
		Calendar send,
		String circle,
		String xq1,String xq2,String xq3,String xq4,
		String xq5,String xq6,String xq7,
		Calendar newNow
		){
	String result = "O";
	if (circle.equals("不循环"))	 {
		result = "不循环下不会触发下次";
	}
	else if (circle.equals("周循环"))	{
		result = MyTime.calcWeekCircleAfterAm(newSend, start, send, stop, xq1, xq2, xq3, xq4, xq5, xq6, xq7, newNow);
	}
	else if (circle.equals("月循环")) {
		result = MyTime.calcMonthCircleAfterAm(newSend, start, send, stop, newNow);
	}
	else if (circle.equals("年循环")) {
		result = MyTime.calcYearCircleAfterAm(newSend, start, send, stop, newNow);
	}
	return result;
}

/**
 * The base date is always newNow's date, never start's. A stop before newNow returns an empty
 * string instead of an error text, so an ended range yields "" while a reversed range yields a
 * message.
 */
public static String calcWeekCircleAfterAm(
		Calendar newSend, 
		Calendar start, 
		Calendar send,
		Calendar stop, 
		String xq1,String xq2,String xq3,String xq4,
		String xq5,String xq6,String xq7,
		Calendar newNow
		){
	String result; 
	if (MyTime.earlyer(stop, start)) { 
		result = "时间设置有误，开始时间" + mystring.zkh(mystring.calendar2String(start)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else if (MyTime.earlyer(stop , newNow) ) { 
		return result = "";	//不抛出时间设置有误
	}
	else {
		if (MyTime.checkCbChoosed(xq1, xq2, xq3, xq4, xq5, xq6, xq7)){
			boolean todayisDayOfWeek;
			int dayToNextDayOfWeekChoosed; 
			int today = MyTime.dayOfWeek(newNow);
			MyTime.set(newSend, MyTime.y(newNow), MyTime.m(newNow), MyTime.d(newNow), MyTime.h(send), MyTime.mi(send), 0);
			todayisDayOfWeek = MyTime.judgeTodayisDayOfWeek(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
			if (todayisDayOfWeek){ 
				if(MyTime.earlyer(newSend, newNow)){
					dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
					newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
					}
			}else{
				dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
				newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
			}
		}
		else {
			return result = "在周循环中没有选中星期";
		}
	// newNow before start is not moved up to start, so a newSend still before start gets the
	// no-next-trigger message.
	if(MyTime.between(start, newSend, stop)) {
		result = "O";
	 }
	else {
		result = "没有下次触发时间";
	}
	}
	return result;
}

/**
 * Base year and month are always newNow's; there is no separate path for a newNow before start.
 */
public static String calcMonthCircleAfterAm(
		Calendar newSend, 
		Calendar start, 
		Calendar send,
		Calendar stop, 
		Calendar newNow
		){
	String result;
	if (MyTime.earlyer(stop, start)) { 
		result = "时间设置有误，开始时间" + mystring.zkh(mystring.calendar2String(start)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else if (MyTime.earlyer(stop , newNow) ) { 
		return result = "";
	}
	else {
		MyTime.set(newSend, MyTime.y(newNow), MyTime.m(newNow), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
	// earlyerFromDate compares only day, hour, minute and second, skipping year and month, which
	// set has just copied from newNow.
	if (MyTime.earlyerFromDate(newSend, newNow)) {
		newSend.add(Calendar.MONTH, 1);
	}
	if(MyTime.between(start, newSend, stop)) { 
		result = "O";
	 }
	else {
		result = "没有下次触发时间";
	}
	}
	return result;
}

/**
 * Year from newNow, month and day from send, with no path for a newNow before start.
 */
public static String calcYearCircleAfterAm(
		Calendar newSend, 
		Calendar start, 
		Calendar send,
		Calendar stop, 
		Calendar newNow
		){
	String result;
	if (MyTime.earlyer(stop, start))  { //start-stop
		result = "时间设置有误，开始时间" + mystring.zkh(mystring.calendar2String(start)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else if (MyTime.earlyer(stop , newNow) ) { 
		return result = "";
	}
	else {
	MyTime.set(newSend, MyTime.y(newNow), MyTime.m(send), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
	// earlyerFromMonth skips the year, which set has just copied from newNow, so a send whose
	// month and day fall behind newNow's moves to next year.
	if (MyTime.earlyerFromMonth(newSend, newNow)) {
		newSend.add(Calendar.YEAR, 1);
	}
	if(MyTime.between(start, newSend, stop)) { 
		result = "O";
	 }
	else {
		result = "没有下次触发时间";
	}
	}
	return result;
}

/**
 * Same dispatch as calc, but every mode measures against the caller's newNow instead of reading
 * the clock.
 */
public static String calcWhenBoot( 
		Context context, 
		Calendar newSend,
		Calendar start,
		Calendar stop,
		Calendar send,
		String circle,
		String xq1,String xq2,String xq3,String xq4,
		String xq5,String xq6,String xq7,
		Calendar newNow){
	String result = "O";
	if (circle.equals("不循环"))	{
		result = calcNoCircleWhenBoot(
				newSend,
				send,
				newNow
				);
	}
	else if (circle.equals("周循环"))	{
		result = calcWeekCircleWhenBoot(
			 	newSend, 
			 	start, 
			 	send,
			 	stop, 
			 	xq1, xq2, xq3, xq4, xq5, xq6, xq7,
			 	newNow
				);
	}				
	else if (circle.equals("月循环")) {
		result = calcMonthCircleWhenBoot(
				newSend, 
				start, 
				send,
				stop,
				newNow);				
	}
	else if (circle.equals("年循环")) {
		result = calcYearCircleWhenBoot(
				newSend, 
				start, 
				send,
				stop,
				newNow
				);
		}
	return result;
}

/**
 * newNow is not cut to the minute here, so its seconds take part in the comparison.
 */
public static String calcNoCircleWhenBoot(
		Calendar newSend,
		Calendar send,
		Calendar newNow){
	String result = "O";
	if (MyTime.earlyer(send, newNow)) {
		result = "时间设置有误，触发时间" + mystring.zkh(mystring.calendar2String(send)) + "早于现在时间" + mystring.zkh(mystring.calendar2String(newNow));
	}
	else {	
		MyTime.set(newSend, send);
	}
	return result; 	
}

/**
 * Mirrors calcWeekCircle with newNow as the reference time, and sets "O" explicitly when the final
 * range check passes.
 */
public static String calcWeekCircleWhenBoot(
		Calendar newSend, 
		Calendar start, 
		Calendar send,
		Calendar stop, 
		String xq1,String xq2,String xq3,String xq4,
		String xq5,String xq6,String xq7,
		Calendar newNow
		){
	String result;
	if (MyTime.earlyer(stop, start)) { 
		result  = "时间设置有误，开始时间" + mystring.zkh(mystring.calendar2String(start)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else if (MyTime.earlyer(stop , newNow) )  { 
		result = "时间设置有误，现在时间" + mystring.zkh(mystring.calendar2String(newNow)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else {
		if (MyTime.checkCbChoosed(xq1, xq2, xq3, xq4, xq5, xq6, xq7)){
			int dayToNextDayOfWeekChoosed; 
			if (MyTime.between(start, newNow, stop)) { 
				int today = MyTime.dayOfWeek(newNow);
				MyTime.set(newSend, MyTime.y(newNow), MyTime.m(newNow), MyTime.d(newNow), MyTime.h(send), MyTime.mi(send), 0);
				boolean todayChoosed = MyTime.judgeTodayisDayOfWeek(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);//DAY_OF_WEEK = today选中
				if (todayChoosed){
					if(MyTime.earlyer(newSend, newNow)){
						dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
						newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
						}
				}else{
					dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
					newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
				}				
			}
			else if (MyTime.earlyer(newNow, start)) {
					int today = MyTime.dayOfWeek(start);
					MyTime.set(newSend, MyTime.y(start), MyTime.m(start), MyTime.d(start), MyTime.h(send), MyTime.mi(send), 0);
					boolean todayChoosed = MyTime.judgeTodayisDayOfWeek(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);//DAY_OF_WEEK = today选中
					if (todayChoosed){
						if(MyTime.earlyer(newSend, start)) {
							dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
							newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
						}
					}else{
						dayToNextDayOfWeekChoosed = MyTime.valueDayToNextDayOfWeekChoosed(today, xq1, xq2, xq3, xq4, xq5, xq6, xq7);
						newSend.add(Calendar.DAY_OF_MONTH, dayToNextDayOfWeekChoosed);
					}
				}
		if(!MyTime.between(start, newSend, stop)){
			result = "您设定的时间" + mystring.zkh(mystring.calendar2String(newSend)) + "不可能触发";
		}
		else{
			result = "O";
		}
	} 
		else {
			result = "在周循环中没有选中星期";
		}
	}
	return result;
}

/**
 * Mirrors calcMonthCircle with newNow in place of the current minute.
 */
public static String calcMonthCircleWhenBoot(
		Calendar newSend, 
		Calendar start, 
		Calendar send,
		Calendar stop, 
		Calendar newNow
		){
	String result;
	if (MyTime.earlyer(stop, start)) { 
		result = "时间设置有误，开始时间" + mystring.zkh(mystring.calendar2String(start)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}
	else if (MyTime.earlyer(stop , newNow) ) { 
		result = "时间设置有误，现在时间" + mystring.zkh(mystring.calendar2String(newNow)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 		
	}
	else {
		if(MyTime.between(start, newNow, stop)) { //newNow.date in cycle
			MyTime.set(newSend, MyTime.y(newNow), MyTime.m(newNow), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
		}
		else if (MyTime.earlyer(newNow, start)) {
					MyTime.set(newSend, MyTime.y(start), MyTime.m(start), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
		}
	// Full comparison including year and month, unlike the day-level one in
	// calcMonthCircleAfterAm.
	if (MyTime.earlyer(newSend, newNow)) {
		newSend.add(Calendar.MONTH, 1);
	}
	if(MyTime.between(start, newSend, stop)) { //in cycle
		result = "O";
	}
	else{
		result = "您设定的时间" + mystring.zkh(mystring.calendar2String(newSend)) + "不可能触发";
	}
	}
	return result;
}


/**
 * Mirrors calcYearCircle with newNow in place of the current minute.
 */
public static String calcYearCircleWhenBoot(
		Calendar newSend, 
		Calendar start, 
		Calendar send,
		Calendar stop, 
		Calendar newNow
		){
	String result;
	if (MyTime.earlyer(stop, start)) { 
		result = "时间设置有误，开始时间" + mystring.zkh(mystring.calendar2String(start)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 
	}	
	else if (MyTime.earlyer(stop , newNow) ) {
		result = "时间设置有误，现在时间" + mystring.zkh(mystring.calendar2String(newNow)) + "比结束时间" + mystring.zkh(mystring.calendar2String(stop)) + "晚"; 		
	}
	else {
		if (MyTime.between(start, newNow, stop)) {
			MyTime.set(newSend, MyTime.y(newNow), MyTime.m(send), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
		}
		else if (MyTime.earlyer(newNow, start)) {
			MyTime.set(newSend, MyTime.y(start), MyTime.m(send), MyTime.d(send), MyTime.h(send), MyTime.mi(send), 0);
		}
	if (MyTime.earlyer(newSend, newNow)) {
		newSend.add(Calendar.YEAR, 1);
	}
	if(MyTime.between(start, newSend, stop)) {
		result = "O";
	 }
	else {
		result = "您设定的时间" + mystring.zkh(mystring.calendar2String(newSend)) + "不可能触发";
	}
	}
	return result;
}


/**
 * Precedence makes each line an && pair joined by ||, so the result is true when the flag at
 * position today equals "1"; a today outside 1 to 7 gives false.
 */
public static boolean judgeTodayisDayOfWeek(int today,
		String xq1, String xq2, String xq3, String xq4, String xq5,
		String xq6, String xq7) {
	return 
			(today==1) && xq1.equals("1") ||
			(today==2) && xq2.equals("1") ||
			(today==3) && xq3.equals("1") ||
			(today==4) && xq4.equals("1") ||
			(today==5) && xq5.equals("1") ||
			(today==6) && xq6.equals("1") ||
			(today==7) && xq7.equals("1") 
			;
}

// number of days from today to the next chosen day of week
public static int valueDayToNextDayOfWeekChoosed(int today,
		String xq1, String xq2, String xq3, String xq4, String xq5,
		String xq6, String xq7) {
	// Walks forward from the day after today, wrapping 7 to 1, until a flag equals "1"; the loop
	// ends only if at least one flag equals "1".
	int nextDayOfWeek = findNextDayOfWeek(today);
	while(!judgeDayChoosed(nextDayOfWeek,xq1, xq2, xq3, xq4, xq5,
			xq6, xq7)) {
		nextDayOfWeek = findNextDayOfWeek(nextDayOfWeek);
	}
	int gap ;
	// Wrapped past Saturday: e.g. today 6 (Friday) and next 2 (Monday) gives 7 - 6 + 2 = 3 days.
	if(today>nextDayOfWeek){
		gap = 7 - today + nextDayOfWeek; 
	}
	else if(today==nextDayOfWeek){ //开始+一周
		// The walk came full circle to today, so the same weekday next week is 7 days on.
		gap = 7;
	}
	else {//today<nextDayOfWeek
		gap = nextDayOfWeek - today;
	}
	return gap;
}

/**
 * True only for a DayOfWeek of 1 to 7 whose flag equals "1"; any other flag text counts as not
 * chosen.
 */
public static boolean judgeDayChoosed(int DayOfWeek,
		String xq1, String xq2, String xq3, String xq4, String xq5,
		String xq6, String xq7){
	boolean choosed = false;
	if (DayOfWeek==1) { 
		if (xq1.equals("1")) {
			choosed = true;
		}
	}
	else if (DayOfWeek==2) {
		if (xq2.equals("1")) {
			choosed = true;
		}
	}
	else if (DayOfWeek==3) {
		if (xq3.equals("1")) {
			choosed = true;
		}
	}
	else if (DayOfWeek==4) {
		if (xq4.equals("1")) {
			choosed = true;
		}
	}
	else if (DayOfWeek==5) {
		if (xq5.equals("1")) {
			choosed = true;
		}
	}
	else if (DayOfWeek==6) {
		if (xq6.equals("1")) {
			choosed = true;
		}
	}
	else if (DayOfWeek==7) {
		if (xq7.equals("1")) {
			choosed = true;
		}
	}
	return choosed;
}


/**
 * Successor in Calendar's 1 to 7 weekday numbering; any input other than 7 is simply incremented.
 */
public static int findNextDayOfWeek(int today){
	int nextDayOfWeek;
	if (today==7){
		nextDayOfWeek = 1; //week start 1, end 7
	}
	else	nextDayOfWeek = today + 1;
	return nextDayOfWeek;
}

/**
 * True unless all seven flags equal "0" exactly.
 */
public static boolean checkCbChoosed(String xq1, String xq2, String xq3, String xq4, String xq5, String xq6, String xq7) {
	return !(xq1.equals("0")&&xq2.equals("0")&&xq3.equals("0")&&xq4.equals("0")&&xq5.equals("0")&&xq6.equals("0")&&xq7.equals("0"));
}



/**
 * Passes the fields to mymsg.l with the month shifted to 1 to 12.
 */
public static void l(Calendar c){
	mymsg.l(MyTime.y(c), MyTime.m(c)+1, MyTime.d(c), MyTime.h(c), MyTime.mi(c));
}


/**
 * True when c1 is at or before c2: the leading <= rejects a later year, and the ternary descends
 * to the next field only when this one is equal. Milliseconds are never read, so two Calendars
 * within the same second count as equal.
 */
public static boolean early(Calendar c1, Calendar c2){
	return 
			c1.get(Calendar.YEAR) <= c2.get(Calendar.YEAR)
			&&
			(
					c1.get(Calendar.YEAR)==c2.get(Calendar.YEAR)
					?
							earlyFromMonth(c1, c2)
			:true
			)		
			; 
}


/**
 * Each From level assumes the larger fields already match and compares only its own field and
 * below, so calling it directly on different years ignores the year.
 */
public static boolean earlyFromMonth(Calendar c1, Calendar c2){
	return 
			c1.get(Calendar.MONTH) <= c2.get(Calendar.MONTH)
			&&
			(
					c1.get(Calendar.MONTH)==c2.get(Calendar.MONTH)
					?
							earlyFromDate(c1, c2)
					:true
			);
}


public static boolean earlyFromDate(Calendar c1, Calendar c2){
	return 
	c1.get(Calendar.DAY_OF_MONTH) <= c2.get(Calendar.DAY_OF_MONTH)
	&&
	(
			c1.get(Calendar.DAY_OF_MONTH)==c2.get(Calendar.DAY_OF_MONTH)
			?
					earlyFromHour(c1, c2)
			:true 
	);
}


public static boolean earlyFromHour(Calendar c1, Calendar c2){
	return 
	c1.get(Calendar.HOUR_OF_DAY) <= c2.get(Calendar.HOUR_OF_DAY)
	&&
			(
					(c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY))
					?
							earlyFromMinute(c1, c2)
					:true
					) ; 
}

public static boolean earlyFromMinute(Calendar c1, Calendar c2){
	return c1.get(Calendar.MINUTE) <= c2.get(Calendar.MINUTE)
			&&
			(
					c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE)
					?
							earlyFromSecond(c1, c2)
					:true
			);
}

/**
 * Equal seconds count as not later, which is what makes the whole early chain inclusive.
 */
public static boolean earlyFromSecond(Calendar c1, Calendar c2){
	return c1.get(Calendar.SECOND) <= c2.get(Calendar.SECOND); 
}

/**
 * Strict version: 10:30:15 against 10:30:15 gives false, against 10:30:16 gives true.
 */
public static boolean earlyer(Calendar c1, Calendar c2){
	return 
			c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)
			||
			(
					c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
					&&
					earlyerFromMonth(c1, c2)
			);
}

/**
 * Year-free comparison; calcYearCircleAfterAm uses it after giving both sides the same year.
 */
public static boolean earlyerFromMonth(Calendar c1, Calendar c2){
	return 
			c1.get(Calendar.MONTH) < c2.get(Calendar.MONTH)
			||
			(
					c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
					&&
					earlyerFromDate(c1, c2)
			);
}

/**
 * Compares day, hour, minute and second only; calcMonthCircleAfterAm uses it after copying year
 * and month from newNow.
 */
public static boolean earlyerFromDate(Calendar c1, Calendar c2){
	return 
			c1.get(Calendar.DAY_OF_MONTH) < c2.get(Calendar.DAY_OF_MONTH)
			||
			(
					c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
					&&
					earlyerFromHour(c1, c2)
			);
}

public static boolean earlyerFromHour(Calendar c1, Calendar c2){
	return 
			c1.get(Calendar.HOUR_OF_DAY) < c2.get(Calendar.HOUR_OF_DAY)
			||
			(
					c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)
					&&
					earlyerFromMinute(c1, c2)
			);
}

public static boolean earlyerFromMinute(Calendar c1, Calendar c2){
	return 
			c1.get(Calendar.MINUTE) < c2.get(Calendar.MINUTE)
			||
			(
					c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE)
					&&
					earlyerFromSecond(c1, c2)
			);
}

public static boolean earlyerFromSecond(Calendar c1, Calendar c2){
	return c1.get(Calendar.SECOND) < c2.get(Calendar.SECOND); 
}

/**
 * Inclusive on both ends; the calculators use it both to choose the base date and to accept the
 * final newSend.
 */
public static boolean between(Calendar cLower, Calendar c, Calendar cUpper){
	return early(cLower, c) && early(c, cUpper);
}
/**
 * Exclusive variant: a c equal to either bound gives false.
 */
public static boolean betweener(Calendar cLower, Calendar c, Calendar cUpper){
	return earlyer(cLower, c) && earlyer(c, cUpper);
}
}
