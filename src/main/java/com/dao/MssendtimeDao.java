/*
 * Wraps reads and writes on the "mssendtime" table, which holds scheduled message sends and
 * alarm-clock entries, by forwarding each call to MyTable with the table name fixed. Inserts take
 * either column/value pairs or one argument per column, and the auto-id variants ask
 * MyTable.maxidadd1 for a key before inserting. Deletes, updates and selects take a where clause
 * with "?" placeholders plus a value array. The ById forms fix that clause to "mssendtimeid =?",
 * so value must hold exactly one id. The class keeps no state of its own, so its calls need no
 * particular order.
 */
package com.dao;

import android.content.Context;

import com.util.MyTable;

import java.util.ArrayList;
import java.util.HashMap;

public class MssendtimeDao {
	
	/**
	 * Inserts one row; ss is passed through as alternating column name and value, e.g.
	 * i(me,"phone","123","ms","hi").
	 */
	public void i(Context me,String...ss){
    	MyTable.i(me
		,"mssendtime"
		,ss
		);
	}
	/**将数据插入表，但将表的key(主键)设为最大，然后返回该编号。
	 * 
	 * @param me
	 * @param ss 用户可以为空，但必须成对。（1）<该sql字段，数据> 如果想要插入"a"="1"，就这样： iAutoId(me,"a","1");
	 */
	public  String iAutoId(Context me,String...ss){
    	// The key is fetched before the insert, and this same string is what the caller gets back;
    	// it is not added to ss here.
    	String _key_=MyTable.maxidadd1(me,"mssendtime");
    	MyTable.iAutoId(me
		,"mssendtime"
		,ss
		);
    	return _key_;
	}
	/**
	 * Inserts a full row with the caller choosing mssendtimeid; each of the twelve arguments is
	 * paired with its column name.
	 */
	public  void iAllCol(Context me
		,String 
		mssendtimeid,String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype
		){
   	MyTable.i(me
		,"mssendtime"
		,"mssendtimeid",mssendtimeid,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}
	/**
	 * Static, so it can be called without an instance; the id comes from MyTable.maxidadd1 and the
	 * other eleven columns from the arguments. The new id is not returned; iAutoId is the variant
	 * that returns it.
	 */
	public static void iAllColAutoId(Context me
		,String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype
		){
		String _key_=MyTable.maxidadd1(me,"mssendtime");
   	MyTable.i(me
		,"mssendtime"
		,"mssendtimeid",_key_,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}

	/**
	 * where uses "?" placeholders, filled in order from value.
	 */
	public  void d(Context me,String where,String[] value){
		MyTable.d(me,"mssendtime",where,value);
	}
	/**
	 * value must hold the single id of the row to delete.
	 */
	public  void dById(Context me,String[] value){
		MyTable.d(me,"mssendtime","mssendtimeid =?",value);
	}
	/**
	 * Passes null for both the clause and its arguments, so no row filter is given.
	 */
	public  void dAllData(Context me){
		MyTable.d(me,"mssendtime",null,null);
	}

	/**
	 * ss holds column/value pairs to set on the rows matching where.
	 */
	public  void u(Context me,String where,String[] value,String...ss){
   	 MyTable.u(me
		,"mssendtime"
		,where,value
		,ss
		);
	}
	/**
	 * Updates the row whose mssendtimeid equals value[0], setting the pairs in ss.
	 */
	public  void uById(Context me,String[] value,String...ss){
		MyTable.u(me
		,"mssendtime"
		,"mssendtimeid =?",value
		,ss
		);
	}
	/**
	 * Overwrites all twelve columns, id included, on every row matching where.
	 */
	public  void uAllCol(Context me,String where,String[] value,
		String mssendtimeid,String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype){
    	MyTable.u(me
		,"mssendtime"
		,where,value
		,"mssendtimeid",mssendtimeid,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}
	/**
	 * No clause is given, so the pairs in ss are applied without a row filter.
	 */
	public  void uAllData(Context me,String...ss){
		MyTable.u(me
		,"mssendtime"
		,null,null
		,ss
		);
	}
	/**
	 * Sets all twelve columns with no filter, so every row reached receives the same mssendtimeid.
	 */
	public  void uAllColAllData(Context me,
		String mssendtimeid,String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype){
    	MyTable.u(me
		,"mssendtime"
		,null,null
		,"mssendtimeid",mssendtimeid,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}
	/**
	 * Leaves mssendtimeid unchanged and rewrites the other eleven columns of the row selected by
	 * id.
	 */
	public  void uAllColById(Context me,String[] value,
		String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype){
    	MyTable.u(me
		,"mssendtime" 
		,"mssendtimeid =?",value
		,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}
	/**
	 * Same call as uById: despite AllData in the name, it is limited to the row whose id is in
	 * value.
	 */
	public  void uAllDataById(Context me,String[] value,String...ss){
		MyTable.u(me,"mssendtime","mssendtimeid =?",value,ss);
	}
	/**
	 * Makes exactly the same call as uAllColById.
	 */
	public  void uAllColAllDataById(Context me,String[] value,
		String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype){
    	MyTable.u(me
		,"mssendtime" 
		,"mssendtimeid =?",value
		,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}

	/**
	 * Returns the matching rows as a list of maps; col names the queried columns, and ss repeats
	 * column names, as showAllTimerInfo and sPhoneidByMssendtimeid pass it.
	 */
	public ArrayList<HashMap<String, String>> s(Context me,String[] col,String where,String[] value ,String...ss){
		return MyTable.s(me
		,"mssendtime"
		,col,where,value
		,ss
		);
	}
	/**
	 * Returns a single map rather than a list, for queries expected to match one row.
	 */
	public  HashMap<String, String> s1(Context me,String[] col, String where,String[] value ,String...ss){
		return MyTable.s1(me
		,"mssendtime"
		, col,where,value
		,ss
		);
	}
	/**
	 * Looks up one row by the id in value; makes the same call as s1ById.
	 */
	public  HashMap<String, String> sById(Context me,String[] col,String[] value ,String...ss){
		return MyTable.s1(me
		,"mssendtime"
		, col,"mssendtimeid =?",value
		,ss
		);
	}
	public  HashMap<String, String> s1ById(Context me,String[] col,String[] value ,String...ss){
    	return MyTable.s1(me
		,"mssendtime"
		, col,"mssendtimeid =?",value
		,ss
		);
	}
	/**
	 * Queries with no clause, so every row is a candidate.
	 */
	public  ArrayList<HashMap<String, String>> sAllData(Context me,String[] col,String...ss){
    	return MyTable.s(me,"mssendtime",col,null,null,ss);
	}
	/**
	 * Forwards the twelve values as name/value pairs in the ss position, after col, where and
	 * value.
	 */
	public ArrayList<HashMap<String, String>> sAllCol(Context me,String[] col,String where,String[] value ,
		String mssendtimeid,String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype){
    	return MyTable.s(me
		,"mssendtime"
		,col,where,value
		,"mssendtimeid",mssendtimeid,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}
	/**
	 * Same pair forwarding as sAllCol, but with no clause.
	 */
	public ArrayList<HashMap<String, String>> sAllColAllData(Context me,String[] col,
		String mssendtimeid,String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype){
			return MyTable.s(me
		,"mssendtime"
		,col,null,null
		,"mssendtimeid",mssendtimeid,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}
	/**
	 * Single-map counterpart of sAllCol.
	 */
	public  HashMap<String, String> s1AllCol(Context me,String[] col,String where,String[] value ,
		String mssendtimeid,String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype){
    	return MyTable.s1(me
		,"mssendtime"
		,col,where,value
		,"mssendtimeid",mssendtimeid,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}
	/**
	 * Single-map query with no clause.
	 */
	public  HashMap<String, String> s1AllData(Context me,String[] col,String...ss){
    	return MyTable.s1(me,"mssendtime",col,null,null,ss);
	}
	/**
	 * Single-map counterpart of sAllColAllData.
	 */
	public  HashMap<String, String> s1AllColAllData(Context me,String[] col,
		String mssendtimeid,String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi,String alarmtype){
    	return MyTable.s1(me
		,"mssendtime"
		,col,null,null
		,"mssendtimeid",mssendtimeid,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype",alarmtype
		);
	}

	/**
	 * Queries only the id column and returns true when at least one row matches where; zero rows
	 * gives false.
	 */
	public  boolean exist(Context me,String where,String[] value
		
		){
    return	MyTable.s(me, "mssendtime", new String[] { "mssendtimeid" },where, value,"mssendtimeid").size() > 0 ? true : false;
	}
	/**
	 * The id comes from MyTable.maxidadd1 and alarmtype is fixed to "ms"; the five mssend* time
	 * parts are stored as given.
	 */
	public  void saveSendTime(Context me,String phoneid,String name,String phone,String ms,String mssendedind,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi) {
		String _key_=MyTable.maxidadd1(me,"mssendtime");
		MyTable.i(me,"mssendtime",new String[]{"mssendtimeid",_key_,"phoneid",phoneid,"name",name,"phone",phone,"ms",ms,"mssendedind",mssendedind,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype","ms"});
	}
	/**
	 * Stores only phoneid and the five time parts, with alarmtype "alarmclock"; the name, phone,
	 * ms and mssendedind columns are not set.
	 */
	public  void saveAlarmClockTime(Context me,String phoneid,String mssendy,String mssendm,String mssendd,String mssendh,String mssendmi) {
		String _key_=MyTable.maxidadd1(me,"mssendtime");
		MyTable.i(me,"mssendtime",new String[]{"mssendtimeid",_key_,"phoneid",phoneid,"mssendy",mssendy,"mssendm",mssendm,"mssendd",mssendd,"mssendh",mssendh,"mssendmi",mssendmi,"alarmtype","alarmclock"});
	}
	/**
	 * Lists every row with all twelve columns; the column list is passed twice, once as col and
	 * once in the ss position.
	 */
	public  ArrayList<HashMap<String,String>> showAllTimerInfo(Context me){
		return MyTable.s(me,"mssendtime",new String[]{"mssendtimeid","phoneid","name","phone","ms","mssendedind","mssendy","mssendm","mssendd","mssendh","mssendmi","alarmtype"},null,null,
				"mssendtimeid","phoneid","name","phone","ms","mssendedind","mssendy","mssendm","mssendd","mssendh","mssendmi","alarmtype");
	}
	/**
	 * Returns a map holding only phoneid for the row with the given id; the clause has no space
	 * before "=" but filters on the same column.
	 */
	public  HashMap<String,String> sPhoneidByMssendtimeid(Context me,String mssendtimeid){
		return this.s1(me,new String[]{"phoneid"},"mssendtimeid=?",new String[]{mssendtimeid},"phoneid");
	}
}
